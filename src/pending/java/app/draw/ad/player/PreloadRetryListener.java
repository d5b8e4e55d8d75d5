/*
 * Responds to retry and cancel calls from an ad video loader for one DrawPageAdapter; cancel does
 * nothing.
 */
package app.draw.ad.player;

import app.draw.ad.feed.core.media.AdVideoLoader;

public class PreloadRetryListener implements AdVideoLoader.Callback {
    public final DrawPageAdapter owner;

    public PreloadRetryListener(DrawPageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.retryCount++;
        owner.resetView();
        owner.showLoading();
        if (owner.adLoader != null) {
            owner.releaseLoader(owner.adLoader);
        }
        if (!owner.isLoaderReady(owner.adLoader)) {
            // Both flags are cleared first, so loadAd sees the adapter as neither loading nor
            // loaded.
            owner.isLoading = false;
            owner.isLoaded = false;
            DrawPageAdapter.loadAd(owner);
        }
    }

    @Override
    public void onCancel() {
    }
}
