/*
 * Binds the scene-animation page by walking its view tree once with mapBindings, filing each view
 * with a listed id into a slot of an array and handing the two included layouts to child bindings.
 * A dirty flag set in the constructor marks one pending pass, which executeBindings clears without
 * touching any view.
 */
package app.scenes.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

// Binding of layout/scenes_fragment_scenes_anim (no binding compiler runs here): the views that its callers use.
public class ScenesFragmentScenesAnimBinding extends ViewDataBinding {

    /**
     * Id to array slot for mapBindings; slot 0, not listed here, is the one the constructor reads
     * as rootLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public final android.widget.TextView statusText;

    public final android.widget.FrameLayout taskContainer;

    public final ScenesLayoutScenesAnimToolbarBinding toolbarLayout;

    public final ScenesLayoutScenesAnimInfoBinding infoLayout;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.lottie_view, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.status_text, 2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.task_container, 3);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.toolbar_layout, 4);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.info_layout, 5);
    }

    public ScenesFragmentScenesAnimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 for rootLayout and one per id mapped above; with no include table
        // passed, the included roots are filed by their ids into slots 4 and 5 as plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Views are looked up once; an included layout's root gets its own binding
    private ScenesFragmentScenesAnimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.statusText = (android.widget.TextView) bindings[2];
        this.taskContainer = (android.widget.FrameLayout) bindings[3];
        // The included root from slot 4 gets its own binding, which maps its own children; the
        // same holds for slot 5 below.
        this.toolbarLayout = new ScenesLayoutScenesAnimToolbarBinding(bindingComponent, (View) bindings[4]);
        this.infoLayout = new ScenesLayoutScenesAnimInfoBinding(bindingComponent, (View) bindings[5]);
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
