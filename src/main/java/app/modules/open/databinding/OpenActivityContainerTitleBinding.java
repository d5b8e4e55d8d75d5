/*
 * Holds the title container page's views: a toolbar found inside the included title bar, and the
 * frame that takes the routed fragment. It has no variables, so its binding overrides do nothing
 * beyond requesting a rebind.
 */
package app.modules.open.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/**
 * Binding of the title container page's layout (open_activity_container_title): the title bar (its toolbar) and
 * the container that the routed fragment goes in.
 */
public class OpenActivityContainerTitleBinding extends ViewDataBinding {

    /** The included title bar. */
    public static class ToolbarContainer {
        public final Toolbar toolbar;

        /**
         * The search starts at the included view, so only a toolbar id inside that include is
         * found.
         */
        ToolbarContainer(View root) {
            toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public final ToolbarContainer toolbarContainer;
    public final FrameLayout container;

    public OpenActivityContainerTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the layout has no toolbarContainer view, null is passed in, and the constructor
        // throws a NullPointerException.
        toolbarContainer = new ToolbarContainer(root.findViewById(R.id.toolbarContainer));
        container = root.findViewById(R.id.container);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so there is never pending work.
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
