package app.feed.cpu.listener;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import sdk.share.model.ShareContent;
import sdk.share.model.ViewTransition;
import app.main.base.functions.Consumer;

public final class CpuViewBinder implements Consumer {

    public final IBasicCPUData cpuData;
    public final ShareContent params;

    public CpuViewBinder(final IBasicCPUData cpuData, final ShareContent params) {
        this.cpuData = cpuData;
        this.params = params;
    }

    @Override
    public final void accept(final Object o) {
        final IBasicCPUData cpuData = this.cpuData;
        final ShareContent params = this.params;
        final ViewTransition viewTransition = (ViewTransition) o;
        final View anchor = viewTransition.anchor;
        final List<View> visibleViews = viewTransition.visibleViews;
        final List<View> sharedViews = viewTransition.sharedViews;
        final Context context = anchor.getContext();
        cpuData.registerViewForInteraction(anchor, visibleViews, sharedViews, new CpuAdLoader.NativeStatusCallback(context, viewTransition.name, params));
    }
}
