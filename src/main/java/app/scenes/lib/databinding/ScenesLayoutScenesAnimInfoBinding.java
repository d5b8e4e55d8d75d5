/*
 * Binds the scene-animation page's info include by mapping its subtree once with mapBindings into
 * a three-slot array, root first. It keeps the same one-flag dirty scheme as its parent binding:
 * set in the constructor, cleared by executeBindings, which changes no view.
 */
package app.scenes.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_layout_scenes_anim_info (no binding compiler runs here): the views that its callers use.
public class ScenesLayoutScenesAnimInfoBinding extends ViewDataBinding {

    /**
     * Id to slot: info_text fills slot 1, tip_text slot 2; slot 0 is read as the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView infoText;

    public final android.widget.TextView tipText;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.info_text, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.tip_text, 2);
    }

    public ScenesLayoutScenesAnimInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count, one for the root and one per mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once
    private ScenesLayoutScenesAnimInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.infoText = (android.widget.TextView) bindings[1];
        this.tipText = (android.widget.TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1, so hasPendingBindings reports true until executeBindings runs.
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
            // Taken under the same lock as the check in hasPendingBindings, so the two see a
            // consistent value.
            mDirtyFlags = 0;
        }
    }
}
