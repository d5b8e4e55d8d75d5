/*
 * Binds the kits_item_tab layout. The public constructor walks the root's view tree once, through
 * mapBindings, into a five-slot array. Slot 0 holds the root FrameLayout, and slots 1 to 4 hold
 * the icon, text, badge and dot views that KitsItemTabBinding receives. The layout binds no
 * variables, so rebinding only clears mDirtyFlags: invalidateAll sets the flag and requests a
 * rebind, and executeBindings resets it to 0.
 */
package core.app.modules.kits.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.databinding.KitsItemTabBinding;

// Binding implementation of layout kits_item_tab, which the kits DataBinderMapperImpl creates.
public class LayoutChangeListener extends KitsItemTabBinding {

    /**
     * Maps each view id to its slot in the bindings array. The numbers must match the indexes the
     * private constructor casts; for example, kits_tab_badge at 3 becomes the TextView
     * bindings[3].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts nonzero, so hasPendingBindings answers true even before invalidateAll sets the flag
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(app.ui.R.id.kits_tab_icon, 1);
        sViewsWithIds.put(app.ui.R.id.kits_bottom_text, 2);
        sViewsWithIds.put(app.ui.R.id.kits_tab_badge, 3);
        sViewsWithIds.put(app.ui.R.id.kits_tab_dot, 4);
    }

    public LayoutChangeListener(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the base binding
    private LayoutChangeListener(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, which is how the binding is
        // found again from its view.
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
        // The binding observes no fields, so no change ever triggers a rebind.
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
            // There is nothing to bind. Clearing the flag makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
