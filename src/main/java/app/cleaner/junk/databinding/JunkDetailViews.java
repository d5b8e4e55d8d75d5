/*
 * Wraps an inflated junk detail row. The constructor looks up the five child views once. setItem
 * stores a SceneBinding and marks the binding dirty, so the data binding runtime later calls
 * executeBindings, which clears the flag and copies the item's active state onto the check icon.
 */
package app.cleaner.junk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.drawing.shape.model.SceneBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a junk detail row (cleanup_item_junk_detail_child): one scan entry of a type, its check box, icon, name, note and size. */
public class JunkDetailViews extends ViewDataBinding {

    public final ImageView selectIcon;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView size;

    public JunkDetailViews(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        selectIcon = root.findViewById(R.id.select_icon);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        size = root.findViewById(R.id.size);
        // Tagging the root with the binding lets the data binding runtime find this object again
        // from the row's view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    private SceneBinding mItem;

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings, always under the object's lock.
     */
    private long mDirtyFlags;

    public void setItem(SceneBinding item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no item set, the rebind only clears the flag and leaves the icon's selected state
        // as it was.
        if (mItem != null) {
            selectIcon.setSelected(mItem.getActive());
        }
    }
}
