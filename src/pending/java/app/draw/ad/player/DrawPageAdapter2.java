/*
 * Maps a mixed item list to page holders for a vertical draw feed. o0oOo picks a numeric view type
 * from each item's class and VideoItem flags, and o0Oooo0o turns that type into a holder built
 * with this adapter's public fields. Items are kept in o00Ooo: replaceItems swaps the whole list
 * and notifies dataLoader once, while removeItem drops one entry and records a DrawAdPlaceholder
 * for it. Holders receive field values in their constructors, so reassigning a field later does
 * not change holders already built.
 */
package app.draw.ad.player;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.view.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.util.log.report.helper.ReportHelper;
import app.draw.ad.feed.core.media.VideoCache;
import app.draw.ad.feed.core.model.VideoItem;

public class DrawPageAdapter2 extends c_2 {
    public String category;
    public int sceneType;
    public String enterFrom;
    public DrawItemCallback listener;
    public DPWidgetDrawParams drawParams;

    public DrawPageAdapter2(Context context, Map<String, Object> extra) {
        super(context);
        this.extras=extra;
    }
    /**
     * Extra parameters from the constructor, handed only to VideoPreloadTask and FeedVideoHolder.
     */
    public Map<String, Object> extras;
    /**
     * Passed unchanged to every holder that o0Oooo0o creates.
     */
    public int mode = 0;
    public AbstractDrawAdListener dataLoader;
    public VideoCache preloadVideo;
    public VideoCache cacheVideo;
    public VideoCache feedVideo;

    public Object removeItem(int index) {
        Object ret = null;
        // An out-of-range index removes nothing, so ret stays null, no placeholder is recorded and
        // null is returned; oOo0o0oo gets the index and a count of one only after a real removal.
        if(index>=0&&index<o00Ooo.size()){
            ret = o00Ooo.remove(index);
            this.oOo0o0oo(index,1);
        }
        // 替换占位对象
        if (ret instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) ret;
            // A VideoItem that is none of ad, live or video gets no placeholder.
            if (videoItem.isAd()) {
                placeholders.add(new DrawAdPlaceholder());
            } else if (videoItem.isLive()) {
                placeholders.add(new DrawAdPlaceholder());
            } else if(videoItem.isVideo()) {
                placeholders.add(new DrawAdPlaceholder());
            }
        } else if (ret instanceof AnimationHelper || ret instanceof PopupViewModel) {
            placeholders.add(new DrawAdPlaceholder());
        }
        return ret;
    }

    @Override
    public ooO0o0oO o0Oooo0o(ViewGroup viewGroup, int viewType, int position) {
        ooO0o0oO holder;
        // Type numbers must match o0oOo: 2000 for PopupViewModel, 2001 for AnimationHelper, 2002
        // and 2003 for ad VideoItems, 1001 for live VideoItems; any other type, including 1000,
        // gets a FeedVideoHolder, the only holder given cacheVideo and feedVideo.
        if (viewType == 2000) {
            holder = new LiveHolder(mode, preloadVideo, listener, drawParams);
        } else if (viewType == 2001) {
            holder = new AdHolder(mode, preloadVideo, listener, drawParams);
        } else if (viewType == 2002) {
            holder = new AdVideoHolder(mode, preloadVideo, listener, drawParams);
        } else if (viewType == 2003) {
            holder = new DrawPageAdapter(mode, preloadVideo, listener, drawParams);
        } else if (viewType == 1001) {
            holder = new VideoPreloadTask(mode, listener, drawParams, sceneType, enterFrom, category, extras);
        } else {
            holder = new FeedVideoHolder(mode, listener, drawParams, sceneType, enterFrom, category, preloadVideo, cacheVideo, feedVideo,extras);
        }
        return holder;
    }


    @Override
    public int o0oOo(int position) {
        Object object = o0oo0O0O(position);
        if (object instanceof PopupViewModel) {
            return 2000;
        }
        if (object instanceof AnimationHelper) {
            return 2001;
        }
        if (object instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) object;
            // Ad is checked before live, so an item flagged as both gets an ad type. For example,
            // an ad item gets 2003 when useNativeAd accepts the two code ids and 2002 otherwise;
            // null drawParams passes both ids as null.
            if (videoItem.isAd()) {
                String codeId = drawParams == null ? null : drawParams.mAdCodeId;
                String nativeCodeId = drawParams == null ? null : drawParams.mNativeAdCodeId;
                if (ReportHelper.useNativeAd(codeId, nativeCodeId)) {
                    return 2003;
                }
                return 2002;
            }
            if (videoItem.isLive()) {
                return 1001;
            }
        }
        return 1000;
    }

    @Override
    public void oOO0oO0O(ooO0o0oO holder, Object data, int position, boolean playMute) {
        AbstractDrawAdListener vh = (AbstractDrawAdListener) holder;
    }

    public void replaceItems(List<Object> items, Runnable orResetListener) {
        if(dataLoader!=null){
            dataLoader.onPlayerIdle(true);
        }

        // The Runnable is cast to DrawFragmentResetTask, so only that type may be passed; it runs
        // before the old items are cleared.
        if (orResetListener != null) {
            ((DrawFragmentResetTask)orResetListener).run();
        }
        o00Ooo.clear();
        if(items!=null){
            o00Ooo.addAll(items);
        }

        oo0O();
        lastPosition = -1;
        // dataLoader is dropped after onFirstFrame, so later replacements skip both the idle and
        // the first-frame calls until a new loader is assigned.
        if(dataLoader!=null){
            dataLoader.onFirstFrame();
            dataLoader = null;
        }
    }

    public int lastPosition = -1;
    /**
     * Grows by one for each removed item that gets a placeholder and is not cleared here.
     */
    public List<DrawAdPlaceholder> placeholders = new ArrayList<>();

    public interface DrawItemCallback {
    }
}
