/*
 * Binds a layout whose views are found through ids held in LayoutChangeListener. mapBindings fills
 * an eight-slot array, with slot 0 for the root and slots 1 to 7 for the seven mapped ids. The
 * private constructor passes all eight to HomeBindingBase in that class's parameter order. No
 * variables are bound, so the dirty flag only records whether a rebind was asked for.
 */
package app.ui.ids.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.LayoutChangeListener;

public class HomeBinding extends HomeBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(LayoutChangeListener.header_recycler,1);
        sViewsWithIds.put(LayoutChangeListener.home_recycler,2);
        sViewsWithIds.put(LayoutChangeListener.home_recycler_plus,3);
        sViewsWithIds.put(LayoutChangeListener.recommend,4);
        sViewsWithIds.put(LayoutChangeListener.chara_recycler,5);
        sViewsWithIds.put(LayoutChangeListener.jump_recycler,6);
        sViewsWithIds.put(LayoutChangeListener.content_layout,7);
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the base binding
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: chara_recycler sits in slot 5 but is the first
        // view passed on, and the root in slot 0 goes last.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]        , (FrameLayout) bindings[7]        , (RecyclerView) bindings[1]        , (RecyclerView) bindings[2]        , (RecyclerView) bindings[3]        , (RecyclerView) bindings[6]        , (TextView) bindings[4]        , (NestedScrollView) bindings[0]        );
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library to schedule executeBindings, which here only resets the
        // flag to 0.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, because no observable field is registered; the localFieldCount passed to
        // the base is 0.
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
