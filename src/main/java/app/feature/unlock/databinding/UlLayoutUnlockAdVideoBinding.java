/*
 * Holds the three views of the ad page layout. inflate builds the tree unattached and adds it to
 * the parent only on request. The private constructor then finds the content frame, the ad frame
 * and the close image once by id. Nothing is bound from data.
 */
package app.feature.unlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the plaque ad page layout (ul_layout_unlock_ad_video): the content, the ad frame and the close image. */
public class UlLayoutUnlockAdVideoBinding extends ViewDataBinding {

    public final FrameLayout content;
    public final FrameLayout frame;
    public final ImageView image;

    private UlLayoutUnlockAdVideoBinding(View root) {
        // The final 0 declares no observed fields, so onFieldChange has none to report. The root
        // is not tagged, so keep the returned object.
        super((DataBindingComponent) null, root, 0);
        content = root.findViewById(R.id.content);
        frame = root.findViewById(R.id.frame);
        image = root.findViewById(R.id.image);
    }

    public static UlLayoutUnlockAdVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only lends layout params; attachToParent true
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.ul_layout_unlock_ad_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UlLayoutUnlockAdVideoBinding(root);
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
