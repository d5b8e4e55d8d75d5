/*
 * Binds the scene layout's root FrameLayout and its Lottie view from an array that
 * ViewDataBinding.mapBindings fills. A dirty flag marks when a rebind is pending, although this
 * binding has no variables to apply.
 */
package app.main.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

// Binding of layout/scene_fragment (no binding compiler runs here): the views that app.flow.ui.SceneAnimFragment uses.
public class SceneFragmentBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the bindings array. Slot 1 is the animation view, and slot 0
     * is read as the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, so every bit is set and the binding counts as pending from creation.
     * invalidateAll then sets it to 1, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.FrameLayout rootLayout;

    public final LottieAnimationView animationView;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.animation_view, 1);
    }

    public SceneFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two is the slot count, one slot for the root and one for the animation view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the fields
    private SceneFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.animationView = (LottieAnimationView) bindings[1];
        // Tagging the root lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static SceneFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(cn.mandroidtwo.igctsfun.R.layout.scene_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SceneFragmentBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        // The flags are changed under the binding's own monitor, the same lock that
        // hasPendingBindings and executeBindings take.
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
        // There is nothing to apply, so executing only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
