/*
 * Observer that reapplies the saved text zoom to the host activity's WebView whenever a Resource
 * value arrives. The value is only cast and is not used otherwise. Each time, the zoom level is
 * read again from ZoomSettings, the change is logged through Checks, and the WebView's WebSettings
 * receive the matching percentage.
 */
package app.browser.settings;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import app.news.detail.NewsDetailActivity;
import app.ui.binding.BaseBinding;
import app.media.download.Resource;

import app.browser.databinding.BrowserSettingsBinding;

import app.lifecycle.Observer;

import app.util.Checks;

import app.security.crypto.KeyedByteDecoder;

import app.settings.zoom.ZoomSettings;

import app.security.crypto.Base64Decryptor;

public final class TextZoomObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BaseBinding host = this.host;
        Resource value = (Resource) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, KeyedByteDecoder.decode(new byte[]{}, 160));
        ZoomSettings zoomSettings = ZoomSettings.INSTANCE;
        // The level comes from the ZoomSettings singleton and not from the observed value, so
        // every emission picks up the current setting. For example, level 0 and level 3 both end
        // up at 100.
        int level = ZoomSettings.getInstance().getLevel();
        BrowserViewModel browserViewModel = (BrowserViewModel) host.getViewModel();
        WebView webView = ((BrowserSettingsBinding) host.getBinding()).webView;
        Checks.setTag(webView, Base64Decryptor.decryptBase64(new byte[]{}, 214));
        // A missing view model throws NullPointerException here, before any WebView setting is
        // changed.
        Objects.requireNonNull(browserViewModel);
        Checks.logEvent(webView, KeyedByteDecoder.decode(new byte[]{}, 54));
        WebSettings settings = webView.getSettings();
        Checks.setTag(settings, KeyedByteDecoder.decode(new byte[]{}, 191));
        // Level 1 maps to 120%, level 2 to 140%, anything else to 100%.
        settings.setTextZoom(level != 1 ? level != 2 ? 100 : 140 : 120);
    }

    public TextZoomObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
