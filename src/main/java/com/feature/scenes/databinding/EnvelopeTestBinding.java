/*
 * Maps the step page's layout into typed fields with ViewDataBinding.mapBindings and keeps a
 * one-bit dirty flag in the way generated bindings do. The flag becomes dirty on invalidateAll and
 * clean on executeBindings, so hasPendingBindings tells whether a rebind is still queued.
 */
package com.feature.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_activity_envelope_test (no binding compiler runs here): the views that its callers use.
public class EnvelopeTestBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the bindings array; the static block fills it before any
     * instance is built, so R.id.container lands in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so a new binding counts as pending until the constructor's
     * invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.FrameLayout rootLayout;

    public final android.widget.FrameLayout container;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.container, 1);
    }

    public EnvelopeTestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: slot 0 is read as the root layout and slot 1 as container; there
        // are no included layouts, hence null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Views are looked up once; an included layout's root gets its own binding
    private EnvelopeTestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.container = (android.widget.FrameLayout) bindings[1];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to the flag from invalidateAll and executeBindings from racing
        // when they run on different threads.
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
