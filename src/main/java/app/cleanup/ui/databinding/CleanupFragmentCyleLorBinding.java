/*
 * Looks up the nine views of an inflated media tab once in the constructor and exposes them as
 * final fields. The tab's code fills the grid, select-all bar and empty state itself, because the
 * binding declares no variables and its executeBindings does nothing.
 */
package app.cleanup.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** Media list tab: grouped grid, select-all bar, empty state. */
public class CleanupFragmentCyleLorBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;
    public final LinearLayout button;
    public final TextView label;
    public final View view;
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout container;
    public final LinearLayout emptyView;

    public CleanupFragmentCyleLorBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing observable is tracked, matching onFieldChange's constant
        // false.
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        textView = root.findViewById(R.id.textView);
        button = root.findViewById(R.id.button);
        label = root.findViewById(R.id.label);
        view = root.findViewById(R.id.view);
        titleView = root.findViewById(R.id.titleView);
        iconView = root.findViewById(R.id.iconView);
        container = root.findViewById(R.id.container);
        emptyView = root.findViewById(R.id.emptyView);
        // With the root tagged, the data binding runtime can return this binding for the tab's
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No bindings ever wait, since no variable can change.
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
