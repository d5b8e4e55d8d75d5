/*
 * A ViewDataBinding for the toolbar layout, built on its own or by ActivityRecycledBinding on its
 * toolbarLayout view. It finds the Toolbar once and sets itself as the data-binding tag of its
 * root.
 */
package app.core.gallery.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the recycle-bin page's title bar (cleanupx_layout_toolbar): its toolbar. */
public class CleanupxLayoutToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public CleanupxLayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if root has no view with id toolbar; no exception is raised here.
        toolbar = root.findViewById(R.id.toolbar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
