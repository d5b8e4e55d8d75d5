/*
 * Observer that writes a String into the title view of the host activity's BrowserSettingsBinding,
 * after logging the change through Checks.
 */
package app.browser.settings;

import app.news.detail.NewsDetailActivity;
import app.ui.binding.BaseBinding;

import app.browser.databinding.BrowserSettingsBinding;

import app.lifecycle.Observer;

import app.util.Checks;

import app.security.crypto.Base64Decryptor;

public final class TitleObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BaseBinding host = this.host;
        String str = (String) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, Base64Decryptor.decryptBase64(new byte[]{}, 160));
        // A null title is skipped, so the view keeps its previous text, while an empty string is
        // applied and clears the view.
        if (str != null) {
            ((BrowserSettingsBinding) host.getBinding()).title.setText(str);
        }
    }

    public TitleObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
