/*
 * Used by the security-check, cool-down and junk page bindings, each of which passes its
 * toolbar_layout include root to this constructor; the binding only finds the status-bar view and
 * the toolbar.
 */
package app.scenes.lib.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_scene_toolbar (no binding compiler runs here): the toolbar of the security-check and cool-down pages. */
public class ScenesLayoutSceneToolbarBinding extends ViewDataBinding {

    public final View statusBar;
    public final Toolbar toolbar;

    public ScenesLayoutSceneToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Found within this include only, so each page's binding gets the status bar and toolbar
        // of its own include.
        statusBar = root.findViewById(R.id.status_bar);
        toolbar = root.findViewById(R.id.toolbar);
        // Lets getBinding(root) return this binding for the include root.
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
