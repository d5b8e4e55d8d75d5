/*
 * Click handler that logs an event through Checks and then calls goBackOrFinish on the host
 * NewsDetailActivity, so it navigates instead of reloading.
 */
package app.browser.settings;

import android.view.View;

import app.news.detail.NewsDetailActivity;

import app.util.Checks;

import app.security.crypto.KeyedByteDecoder;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    @Override
    public final void onClick(View view) {
        NewsDetailActivity host = this.host;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, KeyedByteDecoder.decode(new byte[]{}, 184));
        // All navigation is left to goBackOrFinish, and the listener keeps no state of its own
        // between clicks.
        host.goBackOrFinish();
    }

    public ReloadClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
