/*
 * Observer that copies an Integer progress value into the host activity's progress bar, logging
 * each change through Checks before it applies the value.
 */
package app.browser.settings;

import android.widget.ProgressBar;

import app.news.detail.NewsDetailActivity;
import app.ui.binding.BaseBinding;

import app.browser.databinding.BrowserSettingsBinding;

import app.lifecycle.Observer;

import app.util.Checks;

import app.security.crypto.KeyedByteDecoder;

public final class ProgressListener implements Observer {
    public final NewsDetailActivity host;

    @Override
    public final void onChanged(Object obj) {
        BaseBinding host = this.host;
        Integer progress = (Integer) obj;
        NewsDetailActivity.Launcher launcher = NewsDetailActivity.companion;
        Checks.logEvent(host, KeyedByteDecoder.decode(new byte[]{}, 157));
        ProgressBar progressBar = ((BrowserSettingsBinding) host.getBinding()).progressBar;
        Checks.setTag(progress, KeyedByteDecoder.decode(new byte[]{}, 112));
        // ProgressBar.setProgress clamps the value to the bar's range, so 150 on a bar with a
        // maximum of 100 shows as full, and a null value fails here at intValue().
        progressBar.setProgress(progress.intValue());
    }

    public ProgressListener(NewsDetailActivity newsDetailActivity) {
        this.host = newsDetailActivity;
    }
}
