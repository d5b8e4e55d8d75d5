/*
 * Finds the picture and play button of an inflated preview row once in the constructor and exposes
 * them as fields. No variables are bound, so executeBindings has nothing to do.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a gallery preview page row (cleanupx_item_gallery_preview): the picture and its play button. */
public class ItemGalleryPreviewBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final ImageView previewButton;

    public ItemGalleryPreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        thumbnail = root.findViewById(R.id.thumbnail);
        previewButton = root.findViewById(R.id.previewButton);
        // The tag on the root lets the data binding runtime return this binding for the row's
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
