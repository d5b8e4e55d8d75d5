/*
 * Forwards an AdResult to an optional ShareListener, choosing the callback by the result's status
 * ordinal. The stored activity and the result's value go to the chosen callback.
 */
package app.feed.cpu.listener;

import androidx.fragment.app.FragmentActivity;

import sdk.share.model.ShareListener;
import ad.card.model.AdResult;
import ad.queue.AdRequest;
import app.main.base.functions.Consumer;

public final class CpuActionListener implements Consumer {

    public final ShareListener cpuBinder;
    public final FragmentActivity activity;

    public CpuActionListener(final ShareListener listener, final FragmentActivity fragmentActivity) {
        this.cpuBinder = listener;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(final Object o) {
        final ShareListener listener = this.cpuBinder;
        final FragmentActivity activity = this.activity;
        // Any argument other than an AdResult throws ClassCastException here.
        final AdResult result = (AdResult) o;
        // Only the status ordinals 3, 4 and 7 are forwarded to the listener
        switch (result.status.ordinal()) {
            // Routing rests on enum declaration order, so reordering the status constants silently
            // changes which callback runs.
            case 3:
                if (listener != null) {
                    // The value must be an AdRequest, or this cast throws.
                    listener.onShareFailed(activity, (AdRequest) result.value);
                    return;
                }
                return;
            case 4:
                if (listener != null) {
                    listener.onShareCancelled(activity, (AdRequest) result.value);
                    return;
                }
                return;
            case 7:
                if (listener != null) {
                    listener.onAuthorize(activity, (AdRequest) result.value);
                    return;
                }
                return;
            // Other statuses, and a null listener in any case, leave the call a no-op.
            default:
        }
    }
}
