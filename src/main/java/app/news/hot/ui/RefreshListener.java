/*
 * Pull-to-refresh handler that asks the news fragment to load its list again, the same call the
 * retry button makes.
 */
package app.news.hot.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HotNewsFragment presenter;

    public RefreshListener(HotNewsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRefresh() {
        HotNewsFragment presenter = this.presenter;
        presenter.loadNews();
    }
}
