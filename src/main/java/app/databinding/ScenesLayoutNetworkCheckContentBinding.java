/*
 * A ViewDataBinding for the content part of the network check page, built by NetworkCheckBinding
 * on its content_binding view. It finds the tip view once and tags that sub-view, so the sub-view
 * resolves to this binding rather than to the outer one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_network_check_content (no binding compiler runs here): the ad tip of the network check page (app.networkcheck.NetworkCheckFragment2). */
public class ScenesLayoutNetworkCheckContentBinding extends ViewDataBinding {

    public final TextView tipText;

    public ScenesLayoutNetworkCheckContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null when root has no view with id tip_text.
        tipText = root.findViewById(R.id.tip_text);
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
