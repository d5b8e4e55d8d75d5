/*
 * Inflates the popup scene layout through its static inflate method and keeps its two buttons, the
 * ad container and the page layout and container. The binding only hands these views out and binds
 * no data.
 */
package app.scenes.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the popup scene page (nf_fragment_scenes): its close and ok buttons, the banner ad's container and the layout and container of the step pages. */
public class NfFragmentScenesBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView okButton;
    public final FrameLayout adContainer;
    public final FrameLayout pageLayout;
    public final FrameLayout pageContainer;

    /**
     * Private, so the only way in is inflate, which supplies a freshly inflated root.
     */
    private NfFragmentScenesBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        closeButton = root.findViewById(R.id.closeButton);
        okButton = root.findViewById(R.id.okButton);
        adContainer = root.findViewById(R.id.adContainer);
        pageLayout = root.findViewById(R.id.pageLayout);
        pageContainer = root.findViewById(R.id.pageContainer);
    }

    public static NfFragmentScenesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so parent's layout params are applied without adding the view
        // yet.
        View root = inflater.inflate(R.layout.nf_fragment_scenes, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // Views are found after any attach, so the lookups run on the same tree either way.
        return new NfFragmentScenesBinding(root);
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
