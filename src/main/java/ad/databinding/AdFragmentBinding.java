/*
 * Binds the flow ad page's layout by hand. inflate builds the view tree, and the constructor looks
 * up the ad container and the close button once. The data-binding hooks bind nothing and never
 * report pending work, so callers use the two views straight from the returned binding.
 */
package ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the flow ad page layout (ad_fragment): the ad container and the close button. */
public class AdFragmentBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ImageView closeButton;

    private AdFragmentBinding(View root) {
        // There is no binding component and there are zero observable fields, so onFieldChange is
        // never called for a field change.
        super((DataBindingComponent) null, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static AdFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then added by hand, so parent must be non-null
        // whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.ad_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdFragmentBinding(root);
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
