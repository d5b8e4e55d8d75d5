package cn.mandroidtwo.igctsfun;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.render.binding.SimpleNativeBinding;
import app.ads.ui.databinding.OpenDialogAdBinding;
import app.api.core.databinding.ActivityBinding;
import app.cleanup.module.databinding.RecommendBinding;
import app.core.scenes.databinding.ItemBinding;
import app.home.CleanupItemBinding;
import app.launch3.progress.TabBinding;
import app.modules.open.databinding.OpenActivityContainerTitleBinding;
import app.module.cleanup.core.databinding.CleanupFragmentPointBinding;

/** The app module's binding mapper: the app's own layouts and their binding classes (the main screen, the ad page and dialog, the native-ad renderers, the title container, the recommended-scenes view and its rows). */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.bt8) {
            return new TabBinding(component, view);
        }
        if (layoutId == R.layout.api_activity_ad) {
            return new ActivityBinding(component, view);
        }
        if (layoutId == R.layout.open_dialog_ad) {
            return new OpenDialogAdBinding(component, view);
        }
        if (layoutId == R.layout.ad_render_simple_native) {
            return new SimpleNativeBinding(component, view);
        }
        if (layoutId == R.layout.open_activity_container_title) {
            return new OpenActivityContainerTitleBinding(component, view);
        }
        if (layoutId == R.layout.scenes_item_landing_guide) {
            return new ItemBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_tx_reconmend) {
            return new RecommendBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_fragment_point) {
            return new CleanupFragmentPointBinding(component, view);
        }
        if (layoutId == R.layout.cleanup_item_point) {
            return new CleanupItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // the root tags of the layouts that are inflated first and bound afterwards
        if ("layout/scenes_item_landing_guide_0".equals(tag)) {
            return R.layout.scenes_item_landing_guide;
        }
        if ("layout/cleanup_tx_reconmend_0".equals(tag)) {
            return R.layout.cleanup_tx_reconmend;
        }
        if ("layout/cleanup_fragment_point_0".equals(tag)) {
            return R.layout.cleanup_fragment_point;
        }
        if ("layout/cleanup_item_point_0".equals(tag)) {
            return R.layout.cleanup_item_point;
        }
        return 0;
    }
}
