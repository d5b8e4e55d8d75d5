/*
 * Binds scenes_fragment_task through ViewDataBinding.mapBindings, which walks the view tree once
 * and fills a four-slot array. The private constructor reads slot 0 as the root LinearLayout and
 * slots 1 to 3 as the views listed in sViewsWithIds. It then tags the root with this binding and
 * marks it dirty, and executeBindings only clears that mark.
 */
package com.app.sceneslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_fragment_task (no binding compiler runs here): the views that its callers use.
public class ScenesFragmentTaskBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, but the constructor's call to invalidateAll sets it to 1, and the binding
     * counts as pending until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView regionText;

    public final android.widget.TextView nameText;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    static {
        // mapBindings puts the view with region_text, name_text or recycler_view into slot 1, 2 or
        // 3, and the constructor casts each slot to its view type.
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.region_text, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.name_text, 2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.recycler_view, 3);
    }

    public ScenesFragmentTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are looked up once
    private ScenesFragmentTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.regionText = (android.widget.TextView) bindings[1];
        this.nameText = (android.widget.TextView) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
