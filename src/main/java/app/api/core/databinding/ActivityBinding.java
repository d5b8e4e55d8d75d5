/*
 * Holds the ad container and the countdown view of the full-screen ad page, found once when the
 * binding is built. mapBindings fills a three-slot array from the ids in sViewsWithIds, and the
 * private constructor casts slots 1 and 2 into the fields. With no layout variables, mDirtyFlags
 * only marks a requested rebind, set by invalidateAll and cleared by executeBindings.
 */
package app.api.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the full-screen ad page's layout (api_activity_ad): the ad container and the countdown view.
 */
public class ActivityBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout adContainer;

    public final View loopCountDownView;

    static {
        sViewsWithIds.put(app.api.core.R.id.adContainer, 1);
        sViewsWithIds.put(app.api.core.R.id.loopCountDownView, 2);
    }

    public ActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once
    private ActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[1];
        // Cast to plain View, so any view type under that id fits.
        this.loopCountDownView = (View) bindings[2];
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
            // Any non-zero value, -1 or 1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to write to the views; only the pending mark is cleared.
            mDirtyFlags = 0;
        }
    }

}
