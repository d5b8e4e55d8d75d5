/*
 * Binds a tool tile of the home page. The constructor finds the icon, title and subtitle views
 * once and tags the root with this binding. With no bound fields, callers set the image and texts
 * on the public views themselves.
 */
package app.ui.ids.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a tool tile of the home page (cleanup_item_menu_home): its icon, title and subtitle. */
public class HomeMenuItemViews extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public HomeMenuItemViews(DataBindingComponent bindingComponent, View root) {
        // The null-able component is passed straight to the base binding, and zero local fields
        // means no observable is watched.
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        titleView = root.findViewById(R.id.titleView);
        subtitleView = root.findViewById(R.id.subtitleView);
        // DataBindingUtil.getBinding on this root later returns this same binding, so the three
        // views are found only once per tile view.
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
