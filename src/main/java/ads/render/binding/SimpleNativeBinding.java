/*
 * Data-binding class for the simple native ad layout. inflate goes through DataBindingUtil, which
 * calls the public constructor. That constructor maps the view tree once into a five-slot array,
 * and the private constructor casts each slot to its view field. mDirtyFlags records a pending
 * rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the binding's own lock.
 */
package ads.render.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the simple native ad's layout (ad_render_simple_native): the clickable root, the container of the
 * ad's own view, its image, title and body.
 */
public class SimpleNativeBinding extends ViewDataBinding {

    /**
     * Maps child view ids to slots 1 to 4 of the bindings array; slot 0 is not in this map and is
     * cast to the clickable LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so a rebind counts as pending from the start; the
     * constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout clickable;

    public final FrameLayout container;

    public final ImageView image;

    public final TextView title;

    public final TextView body;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.container, 1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.image, 2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.title, 3);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.body, 4);
    }

    public SimpleNativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 5 sizes the bindings array and must stay above the largest slot in
        // sViewsWithIds (4), or mapping the tree cannot store every view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public static SimpleNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, cn.mandroidtwo.igctsfun.R.layout.ad_render_simple_native, parent, attachToParent);
    }

    // Views are looked up once
    private SimpleNativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickable = (LinearLayout) bindings[0];
        this.container = (FrameLayout) bindings[1];
        this.image = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.body = (TextView) bindings[4];
        // The tag lets DataBindingUtil find this binding again from its root view.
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
            // Clearing the flags is the whole rebind, since the layout has no variables to write
            // into views.
            mDirtyFlags = 0;
        }
    }
}
