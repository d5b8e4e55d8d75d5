package cn.mandroidtwo.igctsfun;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.render.binding.SimpleNativeBinding;
import app.ads.ui.databinding.OpenDialogAdBinding;
import app.api.core.databinding.ActivityBinding;
import app.launch3.progress.TabBinding;
import app.modules.open.databinding.OpenActivityContainerTitleBinding;
import base.scenes.module.databinding.FragmentToolsBinding;

/** The app module's binding mapper: the app's own layouts and their binding classes (the main screen, the ad page and dialog, the native-ad renderers, the title container, the tools page). */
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
        if (layoutId == R.layout.cleanupx_fragment_tools) {
            return new FragmentToolsBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
