/*
 * Looks up the six views of an inflated document tab once in the constructor and exposes them as
 * final fields for the tab's code to fill. There are no bound variables, so hasPendingBindings
 * always answers false and executeBindings does nothing; invalidateAll only schedules an empty
 * rebind.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** One document tab: count, select-all box, list, empty view. */
public class DocumentSortCleanBinding extends ViewDataBinding {

    public final LinearLayout tipView;
    public final TextView countText;
    public final FrameLayout actionButton;
    public final View view;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public DocumentSortCleanBinding(DataBindingComponent bindingComponent, View root) {
        // The zero passed to the superclass is the count of observed local fields, which is why
        // onFieldChange ignores every change.
        super(bindingComponent, root, 0);
        tipView = root.findViewById(R.id.tipView);
        countText = root.findViewById(R.id.countText);
        actionButton = root.findViewById(R.id.actionButton);
        view = root.findViewById(R.id.view);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        // Tagging the root lets the runtime find this binding from the view.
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
