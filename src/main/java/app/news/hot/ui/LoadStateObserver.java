/*
 * Handles each page of a load-more request. An empty or missing page sets the swipe layout's load
 * state to NO_MORE. A non-empty page resets it to NORMAL and appends the built items to the
 * fragment's store after those already shown.
 */
package app.news.hot.ui;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.lifecycle.Observer;

import app.image.log.Logger;
import app.news.core.common.news.NewsConstants;
import app.media.download.Resource;
import app.news.hot.ui.databinding.DustViewHolder;
import app.security.crypto.Base64Decryptor;

import java.util.List;

public final class LoadStateObserver implements Observer {
    public final HotNewsFragment presenter;

    public LoadStateObserver(HotNewsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        HotNewsFragment presenter = this.presenter;
        Resource t = (Resource) o;
        List data = (List) t.data;
        Logger.log(NewsConstants.TAG,
                Base64Decryptor.decrypt(new byte[]{}, 55),
                Base64Decryptor.decrypt(new byte[]{}, 207));
        // A null list is treated like an empty one, so it also sets NO_MORE and adds nothing.
        if (data == null || data.isEmpty()) {
            ((DustViewHolder) presenter.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((DustViewHolder) presenter.getBinding()).swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // false here contrasts with true in the full-load observer, which replaces items
            // instead.
            presenter.getStore().addItems(((HotNewsViewModel) presenter.getViewModel()).buildItems(false, data));
        }
    }
}
