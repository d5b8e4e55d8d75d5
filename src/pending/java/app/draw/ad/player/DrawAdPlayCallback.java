/*
 * Turns player events for one feed ad holder into AdPlayReporter calls and IDPAdListener events.
 * Start, continue and complete act only while the holder's position equals the presenter's
 * currentPosition, while pause acts regardless. Each event map holds ad_id, request_id and the
 * extra parameters, and the listener comes from the shared registry by the ad's listenerKey.
 */
package app.draw.ad.player;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.draw.ad.core.AdListenerRegistry;
import app.draw.ad.core.AdPlayReporter;
import app.draw.ad.core.AdPlayer;

/**
 * 上报广告的播放状态，并触发对外的广告事件回调。
 */
public class DrawAdPlayCallback implements AdPlayer.PlayCallback {
    /**
     * Merged into every event map after ad_id and request_id, so an entry with either key replaces
     * the built-in value.
     */
    public final Map extraParams;
    public final FeedVideoHolder adHolder;
    /**
     * Set by onPlayStart and read by onPlayContinue, which notifies a continue only after a start
     * has been seen; this class never clears it.
     */
    public boolean started;

    public DrawAdPlayCallback(FeedVideoHolder adHolder, Map extraParams) {
        this.adHolder = adHolder;
        this.extraParams = extraParams;
    }

    /**
     * Prepare, error and progress events produce no report and no listener call.
     */
    @Override public void onPlayPrepared() {}
    @Override public void onPlayError(int code, int extra) {}
    @Override public void onPlayProgress(long position, long duration) {}

    @Override
    public void onPlayStart() {
        started = true;
        // Example: a holder at position 3 while currentPosition is 5 skips the start report,
        // because only the current page counts a start.
        if (adHolder.pageCallback != null
                && ((DrawFeedPresenter.HolderCallback) adHolder.pageCallback).outer.currentPosition == adHolder.position) {
            AdPlayReporter.getInstance().reportStart(adHolder.adInfo);
        }

        // The listener branch needs both a registry map and ad info; with either missing no map is
        // built, though started is already true.
        if (AdListenerRegistry.getInstance().listeners != null && adHolder.adInfo != null) {
            HashMap<String, Object> adInfoMap = new HashMap<>();
            adInfoMap.put("ad_id", adHolder.adInfo.adId);
            adInfoMap.put("request_id", adHolder.requestInfo.getRequestId());

            if (extraParams != null) {
                adInfoMap.putAll(extraParams);
            }

            // A listenerKey with no registered listener yields null, and the event is dropped.
            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adInfo.listenerKey);
            if (listener != null
                    && ((DrawFeedPresenter.HolderCallback) adHolder.pageCallback).outer.currentPosition == adHolder.position) {
                listener.onDPAdPlayStart(adInfoMap);
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Pause is reported without the position check, so a holder that is not current still
        // records its pause.
        AdPlayReporter.getInstance().reportPause(adHolder.adInfo);

        if (AdListenerRegistry.getInstance().listeners != null && adHolder.adInfo != null) {
            HashMap<String, Object> adInfoMap = new HashMap<>();
            adInfoMap.put("ad_id", adHolder.adInfo.adId);
            adInfoMap.put("request_id", adHolder.requestInfo.getRequestId());

            if (extraParams != null) {
                adInfoMap.putAll(extraParams);
            }

            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adInfo.listenerKey);
            if (listener != null) {
                listener.onDPAdPlayPause(adInfoMap);
            }
        }
    }

    @Override
    public void onPlayContinue() {
        if (adHolder.pageCallback != null
                && ((DrawFeedPresenter.HolderCallback) adHolder.pageCallback).outer.currentPosition == adHolder.position) {
            AdPlayReporter.getInstance().reportContinue(adHolder.adInfo);
        }

        // Example: a continue arriving before any start still reports to AdPlayReporter when
        // current, but sends no onDPAdPlayContinue.
        if (AdListenerRegistry.getInstance().listeners != null && started && adHolder.adInfo != null) {
            HashMap<String, Object> adInfoMap = new HashMap<>();
            adInfoMap.put("ad_id", adHolder.adInfo.adId);
            adInfoMap.put("request_id", adHolder.requestInfo.getRequestId());

            if (extraParams != null) {
                adInfoMap.putAll(extraParams);
            }

            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adInfo.listenerKey);
            if (listener != null
                    && ((DrawFeedPresenter.HolderCallback) adHolder.pageCallback).outer.currentPosition == adHolder.position) {
                listener.onDPAdPlayContinue(adInfoMap);
            }
        }
    }

    @Override
    public void onPlayComplete() {
        if (adHolder.pageCallback != null
                && ((DrawFeedPresenter.HolderCallback) adHolder.pageCallback).outer.currentPosition == adHolder.position) {
            AdPlayReporter.getInstance().reportComplete(adHolder.adInfo);
        }

        if (AdListenerRegistry.getInstance().listeners != null && adHolder.adInfo != null) {
            HashMap<String, Object> adInfoMap = new HashMap<>();
            adInfoMap.put("ad_id", adHolder.adInfo.adId);
            adInfoMap.put("request_id", adHolder.requestInfo.getRequestId());

            if (extraParams != null) {
                adInfoMap.putAll(extraParams);
            }

            IDPAdListener listener = AdListenerRegistry.getInstance().listeners.get(adHolder.adInfo.listenerKey);
            if (listener != null
                    && ((DrawFeedPresenter.HolderCallback) adHolder.pageCallback).outer.currentPosition == adHolder.position) {
                listener.onDPAdPlayComplete(adInfoMap);
            }
        }
    }

    /**
     * Stop produces no report and no listener event.
     */
    @Override public void onPlayStop() {}
}
