package base.scenes.module.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mandroidtwo.igctsfun.R;

/**
 * Binding of the tools page's layout (cleanupx_fragment_tools; ToolsFragment, and ToolsTabFragment under the
 * name ToolsTabBinding): the included title bar (its root and toolbar) and the grid of tool tiles.
 */
public class FragmentToolsBinding extends ViewDataBinding {

    /** The included title bar. */
    public static class ToolbarLayout {
        public final View toolbarRoot;
        public final Toolbar toolbar;

        ToolbarLayout(View root) {
            toolbarRoot = root;
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public final ToolbarLayout toolbarLayout;
    public final RecyclerView recyclerView;

    public FragmentToolsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbarLayout));
        recyclerView = root.findViewById(R.id.recyclerView);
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
