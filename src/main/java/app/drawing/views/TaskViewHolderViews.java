/*
 * Holds the views of a scene task row. mapBindings walks the root once and fills a four-slot
 * array. Slot 0 is for the root and slots 1 to 3 are for the ids in sViewsWithIds; the private
 * constructor casts each slot to its field. Nothing is bound from data; the dirty flag only tracks
 * whether a rebind is pending.
 */
package app.drawing.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_item_task (no binding compiler runs here): the views that its callers use.
public class TaskViewHolderViews extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the bindings array. Every slot number must stay below the
     * count 4 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 (all bits set) and becomes 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView titleView;

    public final android.widget.ImageView icon;

    public final android.view.View divider;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.title_view, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.icon, 2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.divider, 3);
    }

    public TaskViewHolderViews(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are looked up once
    private TaskViewHolderViews(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view in that slot is not of the field's type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.titleView = (android.widget.TextView) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.divider = (android.view.View) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
        // Only clears the flag: no view takes a value from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
