/*
 * Handles a failed playback on an AdHolder by counting it, loading the next ad, recycling the view
 * and reattaching any existing player. If the player still cannot play, the resume and finished
 * flags are cleared and the ad is reset; success does nothing.
 */
package app.draw.ad.player;

import app.draw.ad.core.AdPlayer;

/**
 * 播放状态回调：累计次数并重新加载广告，无法继续播放时重置状态。
 */
public class DrawAdPlaybackStateListener implements AdPlayer.PlaybackStateListener {
    public final AdHolder owner;

    public DrawAdPlaybackStateListener(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed() {
        owner.completedCount++;
        owner.loadNextAd();
        owner.recycleView();
        if (owner.player != null) {
            owner.attachPlayer(owner.player);
        }
        if (!owner.isPlayable(owner.player)) {
            owner.pendingResume = false;
            owner.playbackFinished = false;
            AdHolder.resetAd(owner);
        }
    }

    @Override
    public void onSuccess() {}
}
