/*
 * A ViewDataBinding for the network check landing header. The constructor finds the result-count
 * and link views once and tags the root with this binding. No variables exist, so rebind requests
 * and field changes have no effect on the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_fragment_landing_header_network_check (app.networkcheck.NetworkCheckFragment): the count of devices found and the link to them. */
public class NetworkCheckBinding2 extends ViewDataBinding {

    public final TextView resultCountText;
    /**
     * Found once; null when no view in root has id link_text.
     */
    public final TextView linkText;

    public NetworkCheckBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        resultCountText = root.findViewById(R.id.result_count_text);
        linkText = root.findViewById(R.id.link_text);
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
