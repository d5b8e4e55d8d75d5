/*
 * Binds one device detail row: the constructor finds the row's single text view by id and tags the
 * root with this binding. No variables or field changes are tracked, so the rebind methods report
 * and do nothing.
 */
package app.base.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a device detail row (scenes_item_wifi_device_detail, app.scenes.adapter.WifiDeviceDetailAdapter): the device's address. */
public class WifiDeviceDetailBinding extends ViewDataBinding {

    public final TextView detailView;

    public WifiDeviceDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no view with this id.
        detailView = root.findViewById(R.id.detail_view);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library sees no pending bindings.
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
