/*
 * Keeps a DrawPageAdapter's controls, progress, timer and player in step with ad video events, and
 * forwards start, progress, pause, complete and continue to the presenter's eventListener when one
 * exists. Control changes apply only when this listener's position matches the presenter's
 * currentPosition. The pendingResume and playbackFinished flags link pause, complete and resume: a
 * pause before completion marks a pending resume that the next resume consumes.
 */
package app.draw.ad.player;

import android.view.View;

import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import java.util.Objects;

import app.draw.ad.core.AdPlayer;

/**
 * 监听 Draw 广告的视频播放事件，同步 DrawPageAdapter 的界面与进度，
 * 并通知页面的事件监听。
 */
public class DrawAdVideoListener implements AdPlayer.VideoListener {
    public final DrawPageAdapter drawHolder;
    /**
     * Page index compared with currentPosition to decide whether UI changes apply to the current
     * page.
     */
    public final int position;

    public DrawAdVideoListener(DrawPageAdapter holder, int position) {
        this.drawHolder = holder;
        this.position = position;
    }

    @Override
    public void onVideoStart(AdPlayer player) {
        Objects.requireNonNull(drawHolder);
        // Stops any timer started by an earlier pause, since playback is running again.
        drawHolder.cancelTimer();

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.currentPosition == position) {
            DrawPageAdapter.showAdControls(drawHolder);
        }

        // Play duration for currentVideo is reported on every start, whether or not this page is
        // current.
        if (drawHolder.pageListener != null) {
            ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).reportPlayDuration(drawHolder.currentVideo);
        }

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener != null) {
            ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener.onAdStart();
        }
    }

    @Override
    public void onVideoProgress(long current, long duration) {
        DrawPageAdapter.updateProgress(drawHolder, current, duration);
    }

    /**
     * Ignores what and extra and only forwards a progress event.
     */
    @Override
    public void onVideoInfo(int what, int extra) {
        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener != null) {
            ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener.onAdProgress();
        }
    }

    @Override
    public void onVideoPause(AdPlayer player) {
        // Set first, then cleared below once playback has finished, so a pause after completion
        // leaves no pending resume.
        drawHolder.pendingResume = true;
        DPDrawAdCommLayout adLayout = drawHolder.adLayout;
        if (adLayout != null) {
            adLayout.ooOoo0();
            drawHolder.pausePlayer(player);
        }

        // The timer runs only for a pause before completion.
        if (!drawHolder.playbackFinished) {
            drawHolder.startTimer();
        } else {
            drawHolder.pendingResume = false;
        }

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener != null) {
            ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener.onAdPause();
        }
    }

    @Override
    public void onVideoComplete(AdPlayer player) {
        drawHolder.playbackFinished = true;
        // Example: the first completion raises the count to 1 and does nothing more; the second
        // makes it 2, resets it to 0, loads the next ad and hides adLayout.
        if (++drawHolder.completedCount >= 2) {
            drawHolder.completedCount = 0;
            drawHolder.loadNextAd();
            drawHolder.adLayout.setVisibility(View.GONE);
        }

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.currentPosition == position) {
            DrawPageAdapter.hideAdControls(drawHolder);
        }

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener != null) {
            ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener.onAdComplete();
        }
    }

    @Override
    public void onVideoResume(AdPlayer player) {
        drawHolder.cancelTimer();

        if (drawHolder.player != null) {
            drawHolder.resumePlayer(drawHolder.player);
        }

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.currentPosition == position) {
            // A pending resume from an earlier pause restores progress and clears the flag;
            // otherwise controls are shown as on a fresh start.
            if (drawHolder.pendingResume) {
                DrawPageAdapter.resumeProgress(drawHolder);
                drawHolder.pendingResume = false;
            } else {
                DrawPageAdapter.showAdControls(drawHolder);
            }
        }

        if (drawHolder.pageListener != null
                && ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener != null) {
            ((DrawFeedPresenter.HolderCallback) drawHolder.pageListener).outer.eventListener.onAdContinue();
        }
    }

    /**
     * Stop changes no state and sends no event.
     */
    @Override
    public void onVideoStop(AdPlayer player) {}
}
