/*
 * Collects the landing header's views into an array with the binding library's mapBindings, then
 * keeps three of them in final fields. One dirty flag tracks a pending rebind: the constructor and
 * invalidateAll set it, executeBindings clears it and hasPendingBindings reports it. No view is
 * changed from data.
 */
package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_fragment_landing_header_default (no binding compiler runs here): the views that its callers use.
public class ScenesFragmentLandingHeaderDefaultBinding extends ViewDataBinding {

    /**
     * Gives each view with an id its slot in the bindings array: priority_text gets slot 1 and
     * tag_text gets slot 2. Slot 0, read as rootLayout, is not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before the
     * constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView priorityText;

    public final android.widget.TextView tagText;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.priority_text, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.tag_text, 2);
    }

    public ScenesFragmentLandingHeaderDefaultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array, one slot for each field read in the constructor
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once; an included layout's root gets its own binding
    private ScenesFragmentLandingHeaderDefaultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.priorityText = (android.widget.TextView) bindings[1];
        this.tagText = (android.widget.TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind at once, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method here touches mDirtyFlags under this lock, so a set and a clear cannot
        // interleave.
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
        synchronized(this) {
            // Clearing the flag is all a rebind does here, after which hasPendingBindings answers
            // false.
            mDirtyFlags = 0;
        }
    }
}
