/*
 * Binds the landing news page: mapBindings fills a four-slot array from the root, the two frame
 * containers become fields, and the included content layout is wrapped in its own
 * ScenesLayoutLandingNewsContentBinding. The dirty flag follows the generated-binding pattern:
 * invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reads it.
 */
package com.modules.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_fragment_landing_news (no binding compiler runs here): the views that its callers use.
public class ScenesFragmentLandingNewsBinding extends ViewDataBinding {

    /**
     * Slots by id: style_container goes to 1, landing_container to 2 and the included content root
     * to 3; slot 0 is read as the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks the binding as pending from creation; the constructor's invalidateAll then narrows
     * the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.FrameLayout styleContainer;

    public final android.widget.FrameLayout landingContainer;

    public final ScenesLayoutLandingNewsContentBinding content;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.style_container, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.landing_container, 2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.content, 3);
    }

    public ScenesFragmentLandingNewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array size, one slot for the root plus three ids; with no include table (null)
        // the include's root is found as a plain view by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are looked up once; an included layout's root gets its own binding
    private ScenesFragmentLandingNewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.styleContainer = (android.widget.FrameLayout) bindings[1];
        this.landingContainer = (android.widget.FrameLayout) bindings[2];
        // The nested binding repeats the lookup inside the included root, so main and toolbar are
        // reached as content.main and content.toolbar.
        this.content = new ScenesLayoutLandingNewsContentBinding(bindingComponent, (View) bindings[3]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent between invalidateAll and executeBindings when they
        // are called from different threads.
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
