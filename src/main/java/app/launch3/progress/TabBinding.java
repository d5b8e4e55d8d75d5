/*
 * Binds a layout holding a tab strip and a pager. The public constructor maps views by id into a
 * four-slot array, and the private one passes slots 3, 2 and 1 to TabBindingBase and keeps slot 0
 * as the root layout. No variables are bound, so the dirty flag only records whether a rebind was
 * asked for: invalidateAll sets it and executeBindings clears it.
 */
package app.launch3.progress;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabBinding extends TabBindingBase  {

    /**
     * Maps view ids to slot numbers; slot 0 is left for the root, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; after construction it is 0x1, and it becomes 0 once
     * executeBindings has run.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.m85,1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.ynx,2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.kzi,3);
    }

    public TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the base binding
    private TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[3]        , (View) bindings[2]        , (ViewPager) bindings[1]        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under the library's dataBinding key, so the
        // binding can be found again from that view.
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
