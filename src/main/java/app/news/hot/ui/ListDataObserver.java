/*
 * Handles each result of a full list load for the news fragment. It stops the refresh spinner. On
 * success with data, it converts the raw items, closes the callbacks held by the items now shown,
 * and replaces the store's contents with freshly built items. On failure, or on success with no
 * data, it only shows the empty view when nothing is listed. Last, it tells the view model's share
 * listener, if one is set, whether the load succeeded.
 */
package app.news.hot.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.image.log.Logger;
import app.news.core.common.news.NewsConstants;
import sdk.share.model.ShareContent;
import sdk.share.model.ShareListener;
import app.ui.host.HostCallback;
import app.media.download.Resource;
import app.news.hot.ui.convert.NewsConverter;
import app.news.hot.ui.databinding.DustViewHolder;
import app.news.hot.ui.item.ReleasableItem;
import app.security.crypto.Base64Decryptor;
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO;

import java.util.List;

public final class ListDataObserver implements Observer {
    public final HotNewsFragment presenter;

    public ListDataObserver(HotNewsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        HotNewsFragment presenter = this.presenter;
        Resource t = (Resource) o;
        ((DustViewHolder) presenter.getBinding()).swipeRefresh.setRefreshing(false);
        if (t.isSuccess()) {
            List data = (List) t.data;
            if (data != null && !data.isEmpty()) {
                List<ShareContent> news = NewsConverter.convert(data);
                Logger.log(NewsConstants.TAG,
                        ooO0o0oO.oo000oo0(new byte[]{}, 66),
                        ooO0o0oO.oo000oo0(new byte[]{}, 67));
                // The store is attached as adapter only on the first non-empty success, so the
                // list stays unbound until then.
                if (((DustViewHolder) presenter.getBinding()).recyclerView.getAdapter() == null) {
                    ((DustViewHolder) presenter.getBinding()).recyclerView.setAdapter(presenter.getStore());
                }
                // release what the current items hold before they are replaced
                for (Object item : presenter.getStore().items) {
                    if (item instanceof ReleasableItem) {
                        HostCallback releasable = ((ReleasableItem) item).releasable;
                        // Items without a callback are skipped, since closing a null callback
                        // would throw.
                        if (releasable == null) {
                            continue;
                        }
                        releasable.close();
                    }
                }
                // buildItems gets true here, whereas the paging observer passes false and appends
                // with addItems.
                presenter.getStore().setItems(((HotNewsViewModel) presenter.getViewModel()).buildItems(true, news));
            } else if (presenter.getStore().items.isEmpty()) {
                ((DustViewHolder) presenter.getBinding()).emptyState.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            Logger.log(NewsConstants.TAG,
                    Base64Decryptor.decrypt(new byte[]{}, 37),
                    Base64Decryptor.decrypt(new byte[]{}, 129)
                    + t.status + Base64Decryptor.decrypt(new byte[]{}, 231) + t.message);
            // A failed load keeps items already shown; the empty view appears only when there are
            // none.
            if (presenter.getStore().items.isEmpty()) {
                ((DustViewHolder) presenter.getBinding()).emptyState.emptyView.setVisibility(View.VISIBLE);
            }
        }
        ShareListener shareListener = ((HotNewsViewModel) presenter.getViewModel()).shareListener;
        if (shareListener != null) {
            // This reports success, not whether data arrived: a successful but empty list still
            // passes true.
            shareListener.onVisibilityChanged(t.isSuccess());
        }
    }
}
