// Stands in for the AndroidX data-binding runtime (androidx.databinding), which no registry serves.
// Written for what this project's binding classes and callers use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Base of every binding class: holds the layout's root view, runs the binding's
 * {@link #executeBindings()} once after it is invalidated (posted to the main thread, or at once
 * through {@link #executePendingBindings()}), and waits for a lifecycle owner to be started.
 *
 * <p>A binding class finds its views with {@link #mapBindings}, hands them to its constructor and
 * marks its root with {@code root.setTag(R.id.dataBinding, this)}, so that {@link #getBinding(View)}
 * finds the binding again from the root.
 */
public abstract class ViewDataBinding {

    /** Tag prefix of a layout's root view: {@code layout/<name>_<index>}. */
    private static final String LAYOUT_TAG_PREFIX = "layout";

    /** Tag prefix of a bound view that has no id: {@code binding_<index>}. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;

    protected final DataBindingComponent mBindingComponent;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /** A rebind is posted and has not run yet. */
    private boolean mPendingRebind;

    /** executeBindings() is running; a rebind asked for meanwhile is posted. */
    private boolean mIsExecutingPendingBindings;

    private LifecycleOwner mLifecycleOwner;

    private OnStartListener mOnStartListener;

    /**
     * @param bindingComponent the component handed to the binding, may be null
     * @param root the root view of the inflated layout
     * @param localFieldCount how many observable fields the binding observes; none is observed here
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent: "
                    + bindingComponent.getClass().getName());
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** The outermost view of the layout that this binding belongs to. */
    public View getRoot() {
        return mRoot;
    }

    /** Marks every expression of the binding dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether some change has not been written to the views yet. */
    public abstract boolean hasPendingBindings();

    /** An observed field of the binding changed; returns whether the binding must be rerun. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    /** Sets a binding variable by its id; the project's bindings declare no variables this way. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Runs {@link #executeBindings()} on the main thread soon (not at once: the binding's constructor
     * asks for it before the caller has set anything). While the lifecycle owner is not started the
     * rebind waits for its start.
     */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    /** Writes pending changes to the views now. Must be called on the main thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Stops the binding from updating its views: a posted rebind is dropped. */
    public void unbind() {
        UI_HANDLER.removeCallbacks(mRebindRunnable);
        synchronized (this) {
            mPendingRebind = false;
        }
    }

    /**
     * The owner whose lifecycle the binding follows: while it is not started, rebinds wait, and when it
     * starts, pending changes are written. Null stops following.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** The binding whose root {@code view} is, or null. */
    public static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Inflates a layout and creates its binding (what a binding class's static inflate calls). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /**
     * Finds the views of a layout with one root: index 0 is the root, a view whose id is in
     * {@code viewsWithIds} goes to its mapped index, and a view tagged {@code binding_N} to index N.
     * Where two views claim one index, the first in the tree (depth first) keeps it.
     *
     * @param includes included layouts; the project's bindings pass none, and an included layout's
     *                 root is found by its id like any other view
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        if (root != null) {
            if (numBindings > 0) {
                bindings[0] = root;
            }
            mapBindings(bindings, root, viewsWithIds, true);
        }
        return bindings;
    }

    /**
     * Finds the views of a layout with several roots (a {@code <merge>} layout). Each root goes to the
     * index of its tag ({@code layout/<name>_N} or {@code binding_N}) or of its id; the views below
     * the roots are found as in the one-root form.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        if (roots != null) {
            for (View root : roots) {
                if (root != null) {
                    mapBindings(bindings, root, viewsWithIds, true);
                }
            }
        }
        return bindings;
    }

    private static void mapBindings(Object[] bindings, View view, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                int underscore = text.lastIndexOf('_');
                putIfFree(bindings, underscore < 0 ? -1 : parseIndex(text, underscore + 1), view);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                putIfFree(bindings, parseIndex(text, BINDING_TAG_PREFIX.length()), view);
            }
        }
        int id = view.getId();
        if (id != View.NO_ID && viewsWithIds != null) {
            putIfFree(bindings, viewsWithIds.get(id, -1), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                mapBindings(bindings, group.getChildAt(i), viewsWithIds, false);
            }
        }
    }

    private static void putIfFree(Object[] bindings, int index, View view) {
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    /** The decimal number at {@code start} of {@code text} up to its end, or -1. */
    private static int parseIndex(String text, int start) {
        if (start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9' || value > (Integer.MAX_VALUE - 9) / 10) {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Writes pending changes when the lifecycle owner starts; holds the binding weakly. */
    private static final class OnStartListener implements LifecycleEventObserver {

        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding binding = mBinding.get();
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }
}
