/*
 * Looks up the five views of an inflated recycle-bin row once in the constructor, so the row's
 * adapter can set the picture, check state and texts without repeated findViewById calls. No
 * variables are bound, so a rebind does nothing and hasPendingBindings is always false.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a recycle-bin grid row (cleanupx_item_recycled): the thumbnail, its check box and its container, the days-left text and the video mark. */
public class PrimaryManager extends ViewDataBinding {

    public final View container;
    public final ImageView thumbnail;
    public final View checkbox;
    public final TextView sizeText;
    public final ImageView statusIcon;

    public PrimaryManager(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        thumbnail = root.findViewById(R.id.thumbnail);
        checkbox = root.findViewById(R.id.checkbox);
        sizeText = root.findViewById(R.id.sizeText);
        statusIcon = root.findViewById(R.id.statusIcon);
        // Tagging the root with this binding lets the runtime hand the same object back when the
        // row's view is rebound.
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
