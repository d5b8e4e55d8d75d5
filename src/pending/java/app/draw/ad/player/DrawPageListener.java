/*
 * Handles page events for a draw feed by reading and changing the state of the DrawFragment it was
 * built with. It can advance the view pager to the next page, open the more dialog, send a
 * one-time first-play report, show the guide view once and swap refreshed ad data into list items.
 * The fragment fields act as shared state. A more dialog opened by showMoreDialog stays in
 * fragment.moreDialog, and playNextItem checks it while it is showing. The firstPlayReported and
 * guideChecked flags, together with the stored LocalConfig flag, stop the report and the guide
 * from repeating.
 */
package app.draw.ad.player;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.c_2;
import com.bytedance.sdk.dp.proguard.ar.a_2;

import java.util.Map;

import app.common.util.log.report.helper.ReportHelper;
import app.draw.ad.feed.core.event.LogEvent;
import app.draw.ad.feed.core.model.AdData;
import app.draw.ad.feed.core.model.VideoItem;
import app.draw.ad.feed.core.prefs.LocalConfig;
import app.draw.ad.feed.core.settings.SettingManager;

public class DrawPageListener implements DrawPageAdapter2.DrawItemCallback {

    public final DrawFragment fragment;

    public DrawPageListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any overlay, a showing bottom panel, a showing more dialog or a user pause blocks the
     * advance. delay set to true advances even when the autoPlayNext setting is not 1. For
     * example, with current 3 and a count of 5 it moves to 4, while on the last page, 4 of 5, next
     * equals count and nothing moves.
     */
    public void playNextItem(boolean delay) {
        if (fragment.overlayView != null) {
            return;
        }
        // The local shadows the field but refers to the same fragment.
        DrawFragment fragment = this.fragment;
        if (fragment.bottomPanel != null && fragment.bottomPanelShowing) {
            return;
        }
        Dialog dialog = fragment.moreDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (this.fragment.pausedByUser) {
            return;
        }
        boolean autoPlayNext = delay || SettingManager.getInstance().drawSettings.autoPlayNext == 1;
        if (autoPlayNext) {
            VerticalViewPager vp = this.fragment.viewPager;
            if (vp != null) {
                if (vp.getAdapter() != null) {
                    int count = vp.getAdapter().O00O0O00();
                    int current = vp.getCurrentItem();
                    int next = current + 1;
                    if (next < count) {
                        vp.ooOOOO0O(next, true);
                    }
                }
            }
        }
    }

    public Context getContext() {
        // The host activity is preferred, and the host context is the fallback when there is none.
        return fragment.getHostActivity() == null ? fragment.getHostContext() : fragment.getHostActivity();
    }

    /**
     * A dialog that is already showing is left as it is. Otherwise a new one replaces
     * fragment.moreDialog, with its two flags taken from whether sceneType differs from 2 and
     * whether an item was given.
     */
    public void showMoreDialog(View anchor, VideoItem item) {
        if (fragment.moreDialog != null && fragment.moreDialog.isShowing()) {
            return;
        }
        fragment.moreDialog = new a_2(fragment.getHostActivity());
        fragment.moreDialog.oooOooO0 = new MoreDialogListener(this);

        fragment.moreDialog.oooO000(fragment.sceneType != 2);
        fragment.moreDialog.ooO0o0oO(item != null);
        fragment.moreDialog.show();
    }

    /**
     * The order of checks matters: fromOutside wins over everything, then membership in
     * cachedVideos, then reference identity with preloadedVideo, then outsideVideos. An item in
     * both the cache and outside lists therefore reports cache_video. Items that are not plain
     * videos report other, and item must be non-null.
     */
    public String getVideoSource(VideoItem item) {
        String videoSource;
        if (item.isVideo()) {
            if (item.fromOutside) {
                videoSource = "outside_video";
            } else if (fragment.cachedVideos.contains(item)) {
                videoSource = "cache_video";
            } else if (fragment.preloadedVideo == item) {
                videoSource = "preload_video";
            } else if (fragment.outsideVideos != null && fragment.outsideVideos.contains(item)) {
                videoSource = "outside_video";
            } else {
                videoSource = "online_video";
            }
        } else {
            videoSource = "other";
        }
        return videoSource;
    }

    /**
     * This runs once per fragment. The flag is set and enterTime becomes -1 even when nothing is
     * sent, which happens when the pager is not on page 0, enterTime is not positive or obj is
     * null.
     */
    public void reportPlayDuration(Object obj) {
        if (fragment.firstPlayReported) {
            return;
        }
        if (fragment.viewPager.getCurrentItem() == 0 && fragment.enterTime > 0) {
            VideoItem item;
            // Elapsed time since the page was entered, for example 1500 when enterTime was set
            // 1500 ms earlier.
            long duration = System.currentTimeMillis() - fragment.enterTime;
            String videoSource = "other";
            if (obj instanceof VideoItem) {
                item = (VideoItem) obj;
                videoSource = getVideoSource(item);
            }
            // The literal string null is sent unless the source is cache_video.
            String cacheReason = "null";
            if ("cache_video".equals(videoSource)) {
                cacheReason = fragment.cacheReason;
            }
            String pageType = fragment.pageType;
            String enterFrom = fragment.enterFrom;
            int sceneType = fragment.sceneType;
            int position = fragment.position;
            ReportConfig reportConfig = fragment.reportConfig;
            Map<String, Object> extra = reportConfig == null ? null : reportConfig.params;
            if (obj != null) {
                boolean isMiniVideo = obj instanceof VideoItem;
                VideoItem videoItem = isMiniVideo ? (VideoItem) obj : null;
                String categoryName = ReportHelper.getCategoryName(sceneType, position);
                String enterFromName = ReportHelper.getEnterFrom(videoItem, sceneType, position);
                String listEntrance = ReportHelper.getListEntrance(sceneType, position);
                // Live is checked before ad, so a live ad reports live. Plain videos report video,
                // and ad items and objects that are not VideoItems keep ads.
                String feedType = "ads";
                if (isMiniVideo) {
                    VideoItem videoItem2 = (VideoItem) obj;
                    if (videoItem2.isLive()) {
                        feedType = "live";
                    } else if (!videoItem2.isAd()) {
                        feedType = "video";
                    }
                }

                LogEvent param = new LogEvent(pageType, "video_play_draw_first", enterFrom, extra);
                // Objects that are not VideoItems send zero for both ids and group_source, and
                // category_server is left out.
                param.putLong("group_id", isMiniVideo ? ((VideoItem) obj).groupId : 0L);
                param.putLong("item_id", isMiniVideo ? ((VideoItem) obj).itemId : 0L);
                param.putString("feed_type", feedType);
                param.putInt("group_source", isMiniVideo ? ((VideoItem) obj).groupSource : 0);
                param.putString("category_name", categoryName);
                param.putString("enter_from", enterFromName);
                param.putString("position", "detail");
                param.putLong("duration", duration);
                param.putString("list_entrance", listEntrance);
                param.putString("video_play_type", videoSource);
                param.putString("cache_play_reason", cacheReason);
                param.putString("scene_type", ReportHelper.getSceneType(sceneType));
                param.putString("component_type", ReportHelper.getComponentType(sceneType));
                if (isMiniVideo) {
                    param.putString("category_server", ((VideoItem) obj).categoryServer);
                }
                param.send();
            }
        }
        fragment.enterTime = -1L;
        fragment.firstPlayReported = true;
    }

    public void showDrawGuide() {
        // This is set before the early returns, so the guide counts as checked even when it is not
        // shown.
        fragment.guideChecked = true;
        if (fragment.viewPager == null) {
            return;
        }
        if (fragment.viewPager.getCurrentItem() != 0) {
            return;
        }
        if (!fragment.isPageVisible()) {
            return;
        }
        // lazily create the shared local config
        if (LocalConfig.sInstance == null) {
            // The check is repeated inside the lock so that callers racing past the first check
            // create only one instance.
            synchronized (LocalConfig.class) {
                if (LocalConfig.sInstance == null) {
                    LocalConfig.sInstance = new LocalConfig();
                }
            }
        }
        LocalConfig config = LocalConfig.sInstance;
        boolean showed = config.drawVideoShown;
        // The shown flag is stored in memory and persisted before the mIsShowGuide check. A guide
        // disabled by drawParams still uses up the single chance, while null drawParams lets it
        // show.
        if (!showed) {
            config.drawVideoShown = true;
            config.spHelper.sp.edit().putBoolean("has_draw_video", true).apply();
        }
        if (showed) {
            return;
        }
        if (fragment.drawParams != null) {
            if (!fragment.drawParams.mIsShowGuide) {
                return;
            }
        }
        try {
            // The guide view is built and attached only once, and any failure while creating it is
            // swallowed.
            if (fragment.guideView == null) {
                fragment.guideView = new DPDrawGuideView(fragment.getHostContext());
                fragment.guideView.setListener(new GuideViewListener(this));
                fragment.guideView.ooO0o0oO(true, (ViewGroup) fragment.rootView);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Only the first VideoItem whose existing ad id equals the new id gets the new AdData object.
     * An empty id changes nothing, and a null adData fails inside the try and is ignored.
     */
    public void updateItemData(AdData adData) {
        try {
            c_2 mAdapter = fragment.adapter;
            if (mAdapter != null) {
                int size = mAdapter.O00O0O00();
                for (int i = 0; i < size; i++) {
                    Object item = fragment.adapter.o0oo0O0O(i);
                    if (item instanceof VideoItem) {
                        VideoItem videoItem = (VideoItem) item;
                        if (videoItem.adData != null && !TextUtils.isEmpty(adData.id)
                                && adData.id.equals(videoItem.adData.id)) {
                            videoItem.adData = adData;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
    }

}
