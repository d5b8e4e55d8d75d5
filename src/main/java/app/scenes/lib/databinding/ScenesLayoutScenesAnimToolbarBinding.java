/*
 * Binds the scene-animation page's toolbar include: mapBindings walks the include's subtree once
 * and fills a three-slot array with its root, the toolbar container and the toolbar. A dirty flag,
 * set to 1 on construction and reset by executeBindings, is all the state it tracks; no view
 * values are written.
 */
package app.scenes.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_layout_scenes_anim_toolbar (no binding compiler runs here): the views that its callers use.
public class ScenesLayoutScenesAnimToolbarBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, but the constructor sets it to 1 before anyone can read it.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.FrameLayout rootLayout;

    public final android.widget.FrameLayout toolbarContainer;

    public final androidx.appcompat.widget.Toolbar toolbar;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.toolbar_container, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.toolbar, 2);
    }

    public ScenesLayoutScenesAnimToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root in 0, then the two mapped ids in 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once
    private ScenesLayoutScenesAnimToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is cast straight to FrameLayout, so the include's root must be one.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.toolbarContainer = (android.widget.FrameLayout) bindings[1];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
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
            // Resets to 0 so the next hasPendingBindings call reports false.
            mDirtyFlags = 0;
        }
    }
}
