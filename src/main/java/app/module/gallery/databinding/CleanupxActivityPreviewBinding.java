/*
 * Looks up the preview page's pager, index and size texts, two action buttons and close button by
 * id once, at construction. It has no variables, so its binding overrides do nothing beyond
 * requesting a rebind.
 */
package app.module.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the gallery preview page (cleanupx_activity_preview): the pager, the page index and size, the two action buttons and the close button. */
public class CleanupxActivityPreviewBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public final TextView indexText;
    public final TextView sizeText;
    public final TextView actionButton;
    public final TextView secondaryButton;
    public final ImageView closeButton;

    /**
     * Fields are found with findViewById against this root, so any id missing from the layout
     * leaves its field null.
     */
    public CleanupxActivityPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        pager = root.findViewById(R.id.pager);
        indexText = root.findViewById(R.id.indexText);
        sizeText = root.findViewById(R.id.sizeText);
        actionButton = root.findViewById(R.id.actionButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        closeButton = root.findViewById(R.id.closeButton);
        // The tag lets DataBindingUtil.getBinding on the root return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here changes between rebinds.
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
