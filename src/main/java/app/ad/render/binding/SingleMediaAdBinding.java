/*
 * Binds the single-media native ad layout by hand: inflate builds the tree, and the constructor
 * finds the container, image and click area once. Since there are no variables, the hooks report
 * nothing pending and bind nothing.
 */
package app.ad.render.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the single-media native ad layout (ad_render_single_media): the ad's container, its image and the click area. */
public class SingleMediaAdBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView image;
    public final View clickArea;

    private SingleMediaAdBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        // findViewById gives null for an id the layout lacks, so such a field would be null.
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        clickArea = root.findViewById(R.id.clickArea);
    }

    public static SingleMediaAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ad_render_single_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SingleMediaAdBinding(root);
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
