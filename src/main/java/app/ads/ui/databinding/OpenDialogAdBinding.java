/*
 * Holds the two FrameLayouts of the ad dialog layout, found once when the binding is built. The
 * public constructor has mapBindings fill a three-slot array from the ids in sViewsWithIds, and
 * the private one casts slots 1 and 2 into the fields. The layout has no variables, so mDirtyFlags
 * only records a requested rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.ads.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the transparent ad dialog's layout (open_dialog_ad): the ad view and the container the
 * ad is put in.
 */
public class OpenDialogAdBinding extends ViewDataBinding {

    /**
     * View id to array slot, filled by the static block before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final FrameLayout adView;

    public final FrameLayout container;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.adView, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.container, 2);
    }

    public OpenDialogAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, because the registered ids use indices 1 and 2; slot 0 is not read here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once
    private OpenDialogAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adView = (FrameLayout) bindings[1];
        this.container = (FrameLayout) bindings[2];
        // The tag lets the data-binding library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock that hasPendingBindings and executeBindings also take.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
