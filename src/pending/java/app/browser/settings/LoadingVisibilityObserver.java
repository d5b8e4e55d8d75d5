/*
 * Observer that shows or hides the loading view of the host activity's BrowserSettingsBinding
 * according to a Boolean value. Each change is first logged through Checks. SpanHelper.decodeFlag
 * then turns the Boolean into the true or false result that picks the visibility.
 */
package app.browser.settings;

import app.news.detail.NewsDetailActivity;
import app.ui.binding.BaseBinding;

import app.browser.databinding.BrowserSettingsBinding;

import app.lifecycle.Observer;

import app.util.Checks;

import app.text.span.SpanHelper;

import app.security.crypto.Base64Decryptor;

public final class LoadingVisibilityObserver implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BaseBinding host = this.host;
        // The cast throws if the observed value is anything other than a Boolean or null.
        Boolean showLoading = (Boolean) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, Base64Decryptor.decryptBase64(new byte[]{}, 195));
        // A true result sets the loading view to GONE (8) and a false one sets it to VISIBLE (0),
        // so the view is hidden only when decodeFlag returns true.
        if (SpanHelper.decodeFlag(new byte[]{}, 169, showLoading)) {
            ((BrowserSettingsBinding) host.getBinding()).loading.view.setVisibility(8);
        } else {
            ((BrowserSettingsBinding) host.getBinding()).loading.view.setVisibility(0);
        }
    }

    public LoadingVisibilityObserver(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
