/*
 * Wraps the splash ad layout. inflate builds the view tree, and the constructor looks up the ad
 * container and splash image once, so callers use the fields directly. The binding holds no
 * variables or observed fields, so its rebind hooks have nothing to apply.
 */
package app.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the splash ad page layout (news_tab): the ad container over the splash image. */
public class NewsTabBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ImageView splashImage;

    private NewsTabBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        splashImage = root.findViewById(R.id.splashImage);
    }

    public static NewsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to the parent by hand, because inflating with attach set
        // returns the parent rather than this layout's root, which the constructor needs.
        View root = inflater.inflate(R.layout.news_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsTabBinding(root);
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
