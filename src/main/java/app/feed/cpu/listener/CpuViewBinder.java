/*
 * Receives a ViewTransition and registers its anchor, visible views and shared views with the
 * stored Baidu CPU data object for interaction. It passes a NativeStatusCallback built from the
 * anchor's context, the transition's name and the stored ShareContent. Both fields are set once in
 * the constructor and read on every callback.
 */
package app.feed.cpu.listener;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import sdk.share.model.ShareContent;
import sdk.share.model.ViewTransition;
import app.media.download.ResultCallback;

public final class CpuViewBinder implements ResultCallback<ViewTransition> {

    public final IBasicCPUData cpuData;
    public final ShareContent params;

    public CpuViewBinder(final IBasicCPUData cpuData, final ShareContent params) {
        this.cpuData = cpuData;
        this.params = params;
    }

    @Override
    public final void accept(final ViewTransition o) {
        final IBasicCPUData cpuData = this.cpuData;
        final ShareContent params = this.params;
        final ViewTransition viewTransition = (ViewTransition) o;
        final View anchor = viewTransition.getAnchor();
        final List<View> visibleViews = viewTransition.getVisibleViews();
        final List<View> sharedViews = viewTransition.getSharedViews();
        // The anchor must be non-null, since the callback's context is taken from it.
        final Context context = anchor.getContext();
        // A new status callback is created for each transition, so each registration carries its
        // own name and context.
        cpuData.registerViewForInteraction(anchor, visibleViews, sharedViews, new CpuAdLoader.NativeStatusCallback(context, viewTransition.getName(), params));
    }
}
