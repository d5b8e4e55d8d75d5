/*
 * Observer that shows or hides the host activity's progress bar according to a Boolean value,
 * after logging the change through Checks.
 */
package app.browser.settings;

import app.news.detail.NewsDetailActivity;
import app.ui.binding.BaseBinding;

import app.browser.databinding.BrowserSettingsBinding;

import app.lifecycle.Observer;

import app.util.Checks;

import app.text.span.SpanHelper;

import app.security.crypto.KeyedByteDecoder;

public final class ProgressVisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BaseBinding host = this.host;
        Boolean showProgress = (Boolean) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, KeyedByteDecoder.decode(new byte[]{}, 141));
        // The mapping is the reverse of LoadingVisibilityObserver: a true result from decodeFlag
        // makes the bar VISIBLE (0), and a false one makes it GONE (8).
        if (SpanHelper.decodeFlag(new byte[]{}, 180, showProgress)) {
            ((BrowserSettingsBinding) host.getBinding()).progressBar.setVisibility(0);
        } else {
            ((BrowserSettingsBinding) host.getBinding()).progressBar.setVisibility(8);
        }
    }

    public ProgressVisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
