/*
 * A ViewDataBinding for a device row of the network check page. It holds the single name view and
 * tags the row root with itself; the binding hooks stay empty because no variables are declared.
 */
package app.core.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a device row of the network check page (scenes_item_wifi_device, app.scenes.adapter.WifiDeviceAdapter): the device's address. */
public class WifiBinding extends ViewDataBinding {

    public final TextView name;

    public WifiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Assigned only here, so the field always refers to the view found at construction.
        name = root.findViewById(R.id.name);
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
