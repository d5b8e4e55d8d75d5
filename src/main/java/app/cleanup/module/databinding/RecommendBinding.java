/*
 * Finds the recommended-scenes list once in the constructor and exposes it as recyclerView. The
 * binding has no variables, so a rebind sets nothing.
 */
package app.cleanup.module.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the recommended-scenes view (cleanup_tx_reconmend): its list. */
public class RecommendBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        // The root tag lets the runtime map the view back to this binding.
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
