/*
 * Binds a layout with a ConstraintLayout root, an image view and two text views, found by the ids
 * item_iv, item_name_tv and item_desc_tv. The private constructor hands the four mapped slots to
 * ItemBindingBase. The flag methods report a pending rebind and clear it.
 */
package app.ui.ids.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ids.LayoutChangeListener;

public class ItemBinding extends ItemBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(LayoutChangeListener.item_iv,1);
        sViewsWithIds.put(LayoutChangeListener.item_name_tv,2);
        sViewsWithIds.put(LayoutChangeListener.item_desc_tv,3);
    }

    public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the base binding
    private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 comes first, then item_desc_tv from slot 3, item_iv from slot 1 and
        // item_name_tv from slot 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]        , (TextView) bindings[3]        , (ImageView) bindings[1]        , (TextView) bindings[2]        );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than 0x1; hasPendingBindings only checks for a non-zero value,
            // so it still returns true until executeBindings resets the flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because no observable field is registered, so a field change never marks
        // this binding dirty.
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
