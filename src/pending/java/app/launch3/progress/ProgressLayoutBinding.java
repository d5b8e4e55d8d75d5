/*
 * Binds a progress layout. mapBindings fills six slots, with the root in slot 0 and five ids in
 * slots 1 to 5. The private constructor passes five of those views to ProgressLayoutBindingBase
 * and keeps the root as rootLayout. The flag is set to 0x1 on invalidation and cleared by
 * executeBindings.
 */
package app.launch3.progress;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ProgressLayoutBinding extends ProgressLayoutBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Id-to-slot table: wif 1, hb 2, zmq 3, xq1 4, st0 5.
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.wif,1);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.hb,2);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.zmq,3);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.xq1,4);
        sViewsWithIds.put(cn.mandroidtwo.igctsfun.R.id.st0,5);
    }

    public ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the base binding
    private ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the parameter names: hb gets slot 5 (st0's id), wif gets slot 4,
        // and xq1, the only view the base keeps as progressBar, gets slot 1, the view with id wif.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]        , (ImageView) bindings[3]        , (TextView) bindings[4]        , (ProgressBar) bindings[1]        , (TextView) bindings[2]        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Read under the same lock that invalidateAll and executeBindings use, so the check sees
        // their latest write.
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
