/*
 * Binds the last tool row of the home page. The constructor finds its title and subtitle views and
 * tags the root with this binding. executeBindings is empty, so callers set both texts themselves.
 */
package app.ui.ids.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the last tool row of the home page (cleanup_item_menu_home_plus): its title and subtitle. */
public class MenuItemViews extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;

    public MenuItemViews(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.titleView);
        subtitleView = root.findViewById(R.id.subtitleView);
        // With this tag, DataBindingUtil.getBinding on the row view returns this binding, so a
        // reused view need not look up its children again.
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
