/*
 * Click handler that closes the NewsDetailActivity given to its constructor, after logging an
 * event through Checks with a Base64Decryptor string.
 */
package app.browser.settings;

import android.app.Activity;
import android.view.View;

import app.news.detail.NewsDetailActivity;

import app.util.Checks;

import app.security.crypto.Base64Decryptor;

public final class CloseClickListener implements View.OnClickListener {
    /**
     * The activity whose finish() each click calls; it is set once, at construction.
     */
    public final NewsDetailActivity host;

    @Override
    public final void onClick(View view) {
        Activity host = this.host;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, Base64Decryptor.decryptBase64(new byte[]{}, 250));
        host.finish();
    }

    public CloseClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
