/*
 * Holds the toolbar of the web page layout, found once by id in the constructor. The root is
 * tagged with this binding so the data binding library can return it from the view. No data is
 * bound, so the overrides do nothing beyond requesting a rebind.
 */
package app.feature.shared.web.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the web page's toolbar (pi__layout_web_toolbar). */
public class WebToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public WebToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
