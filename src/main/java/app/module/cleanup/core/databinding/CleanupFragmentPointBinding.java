/*
 * Finds the points page's count text, empty note and list by id once, at construction. The binding
 * holds no variables, so rebinding changes nothing.
 */
package app.module.cleanup.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the points page (cleanup_fragment_point): the count, the empty note and the list. */
public class CleanupFragmentPointBinding extends ViewDataBinding {

    public final TextView countView;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    /**
     * A view id absent from the layout leaves its field null. The root is tagged so
     * DataBindingUtil.getBinding can find this binding.
     */
    public CleanupFragmentPointBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        countView = root.findViewById(R.id.countView);
        emptyView = root.findViewById(R.id.emptyView);
        recyclerView = root.findViewById(R.id.recyclerView);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so the empty executeBindings is the whole binding step.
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
