/*
 * Looks up the network test page's views once, in the constructor. The toolbar, content and
 * loading parts are wrapped in their own bindings, each built on its sub-view with the same
 * binding component. No data is bound: executeBindings does nothing, hasPendingBindings is always
 * false and invalidateAll only requests a rebind.
 */
package app.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.scenes.lib.databinding.ScenesLayoutSceneToolbarBinding;
import cn.mandroidtwo.igctsfun.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout/scenes_fragment_network_test (app.networktest.taskdata.NetworkTestFragment): the views that its callers use. */
public class NetworkTestBinding extends ViewDataBinding {

    public final ScenesLayoutSceneToolbarBinding toolbarLayout;
    public final ScenesLayoutNetworkTestContentBinding contentLayout;
    public final TextView wifiName;
    public final LottieAnimationView lottieView;
    public final TextView speedText;
    public final TextView unitText;
    public final View loadingView;
    public final ScenesLayoutNetworkTestLoadingBinding loadingLayout;

    public NetworkTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each included part gets its own binding over the sub-view found by its id, so callers
        // reach its views through that nested binding.
        toolbarLayout = new ScenesLayoutSceneToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        contentLayout = new ScenesLayoutNetworkTestContentBinding(bindingComponent, root.findViewById(R.id.content_layout));
        wifiName = root.findViewById(R.id.wifi_name);
        lottieView = root.findViewById(R.id.lottie_view);
        speedText = root.findViewById(R.id.speed_text);
        unitText = root.findViewById(R.id.unit_text);
        loadingView = root.findViewById(R.id.loading_view);
        loadingLayout = new ScenesLayoutNetworkTestLoadingBinding(bindingComponent, root.findViewById(R.id.loading_layout));
        // The root is tagged after the nested bindings are built, so the binding library maps it
        // back to this page binding.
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
