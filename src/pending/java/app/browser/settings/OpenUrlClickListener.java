/*
 * Click handler that loads a page in the host activity's WebView through its BrowserViewModel. It
 * reads the view model's url, uses the activity's title when that url is null, and passes the
 * WebView and the chosen string to loadUrl.
 */
package app.browser.settings;

import android.view.View;
import android.webkit.WebView;

import app.news.detail.NewsDetailActivity;

import app.browser.databinding.BrowserSettingsBinding;

import app.util.Checks;

import app.security.crypto.KeyedByteDecoder;

import app.security.crypto.Base64Decryptor;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final NewsDetailActivity host;

    @Override
    public final void onClick(View view) {
        NewsDetailActivity host = this.host;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, Base64Decryptor.decryptBase64(new byte[]{}, 49));
        BrowserViewModel browserViewModel = (BrowserViewModel) host.getViewModel();
        WebView webView = ((BrowserSettingsBinding) host.getBinding()).webView;
        Checks.setTag(webView, KeyedByteDecoder.decode(new byte[]{}, 182));
        String str = ((BrowserViewModel) host.getViewModel()).url;
        // Only null triggers the fallback, so an empty url is still passed on, while a missing url
        // makes loadUrl receive the title text as its address.
        if (str == null) {
            str = host.title;
        }
        browserViewModel.loadUrl(webView, str);
    }

    public OpenUrlClickListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
