/*
 * Retry button handler that reloads the news list through the fragment, taking the same path as
 * pull-to-refresh.
 */
package app.news.hot.ui;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final HotNewsFragment presenter;

    public RetryClickListener(HotNewsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        HotNewsFragment presenter = this.presenter;
        presenter.loadNews();
    }
}
