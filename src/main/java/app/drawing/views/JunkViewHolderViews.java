/*
 * Binds one junk group row. The constructor finds the check icon, title and label by id and tags
 * the root so the data binding library can get this binding back from the view. bindEntry stores a
 * CacheEntry and schedules a rebind. executeBindings then copies its enabled state to the icon's
 * selected state and its key to the title.
 */
package app.drawing.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.drawing.shape.model.CacheEntry;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a junk detail group row (cleanup_item_junk_detail_parent): the type's check box, name and size. */
public class JunkViewHolderViews extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView label;

    public JunkViewHolderViews(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.item_check_iv);
        title = root.findViewById(R.id.title);
        label = root.findViewById(R.id.label);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    private CacheEntry mItem;

    /**
     * A single dirty bit, guarded by this: it is 1 after invalidateAll and 0 once executeBindings
     * has run.
     */
    private long mDirtyFlags;

    /**
     * The views change on the next rebind, not during this call.
     */
    public void bindEntry(CacheEntry item) {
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
        // With no entry bound yet, the views keep their layout values.
        if (mItem != null) {
            icon.setSelected(mItem.getEnabled());
            title.setText(mItem.getKey());
        }
    }
}
