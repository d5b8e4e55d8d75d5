/*
 * Holds the views of the scenes_result layout. inflate builds the tree unattached and adds it to
 * the parent only on request. The private constructor then finds the animation, title and content
 * views once by id. Nothing is bound from data, so the overrides only meet the ViewDataBinding
 * contract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the popup result page: its animation, title and content. */
public class ScenesResultBinding extends ViewDataBinding {

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView contentView;

    private ScenesResultBinding(View root) {
        // The final 0 declares no observed fields. The root is not tagged, so callers reach the
        // views only through the returned object.
        super((DataBindingComponent) null, root, 0);
        animationView = root.findViewById(R.id.animationView);
        titleView = root.findViewById(R.id.titleView);
        contentView = root.findViewById(R.id.contentView);
    }

    public static ScenesResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only lends layout params; with attachToParent
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.scenes_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ScenesResultBinding(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
