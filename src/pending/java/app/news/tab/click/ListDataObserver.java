/*
 * Reacts to each first-page load result for the news list. It stops the pull-to-refresh indicator.
 * On success with data it converts the items, attaches the adapter if needed, closes the
 * HostCallback held by each current CompositeKey item and replaces the adapter contents. On
 * failure or empty data it shows the empty view only when the adapter has nothing to keep. Every
 * branch ends by telling the ShareListener found under the host's listenerKey whether the load
 * succeeded.
 */
package app.news.tab.click;

import android.content.Context;

import java.util.List;

import app.ui.fragment.LabelledFragment;
import sdk.share.model.ShareContent;
import sdk.share.model.ShareListener;
import app.image.log.Logger;
import app.ui.host.HostCallback;
import app.media.download.Resource;
import app.feed.module.news.databinding.NewsListBinding;
import app.feed.module.news.helper.Callback2;
import app.sdk.model.CompositeKey;
import app.security.crypto.Base64Decryptor;
import core.runtime.checks.Checks;
import support.lifecycle.Observer;
import support.ui.widget.list.adapter.ItemListAdapter;
import app.security.crypto.StringDecoder;

public final class ListDataObserver implements Observer {
    public final PopupViewModel host;

    @Override public final void onChanged(Object obj) {
        PopupViewModel owner = host;
        Resource resource = (Resource) obj;
        PopupViewModel.AppStateInitCoroutine instance = PopupViewModel.instance;
        Checks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 150));
        Checks.checkParam(resource, StringDecoder.decode(new byte[]{}, 54));
        ((NewsListBinding) owner.getBinding()).PrimaryManager.setRefreshing(false);
        if (resource.isSuccess()) {
            List list = (List) resource.data;
            // A null or empty list counts as no data, and existing items are then left in place
            // rather than cleared.
            if (!(list == null || list.isEmpty())) {
                Callback2 callback2 = Callback2.WidgetSupport;
                List<ShareContent> convert = Callback2.convert(list);
                Logger.log(LabelledFragment.INSTANCE, StringDecoder.decode(new byte[]{}, 55), Base64Decryptor.decryptBase64(new byte[]{}, 152));
                // The adapter is attached lazily on the first non-empty result, so the list view
                // has no adapter until data arrives.
                if (((NewsListBinding) owner.getBinding()).MutableLiveData.getAdapter() == null) {
                    ((NewsListBinding) owner.getBinding()).MutableLiveData.setAdapter(owner.getAdapter());
                }
                // Release what the current items hold before they are replaced
                for (Object item : owner.getAdapter().items) {
                    if (item instanceof CompositeKey) {
                        HostCallback hostCallback = ((CompositeKey) item).parent;
                        if (hostCallback != null) {
                            hostCallback.close();
                        }
                    }
                }
                ItemListAdapter adapter = owner.getAdapter();
                NewsSingleViewModel newsSingleViewModel = (NewsSingleViewModel) owner.getPresenter();
                Context requireContext = owner.requireContext();
                Checks.checkParam(requireContext, StringDecoder.decode(new byte[]{}, 252));
                // This replaces rather than appends the items. The true flag differs from the
                // false passed when later pages are appended.
                adapter.setItems(newsSingleViewModel.buildNewsList(requireContext, true, convert));
            } else if (owner.getAdapter().items.isEmpty()) {
                ((NewsListBinding) owner.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        } else {
            // Logs the resource status and message joined with fixed text pieces, so a failure is
            // recorded even when old items stay on screen.
            Logger.log(LabelledFragment.INSTANCE, Base64Decryptor.decryptBase64(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 11) + resource.status + Base64Decryptor.decryptBase64(new byte[]{}, 135) + resource.message);
            if (owner.getAdapter().items.isEmpty()) {
                ((NewsListBinding) owner.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        // Both branches reach this point, so the listener also hears about failures and empty
        // results. A null lookup skips the notice.
        ShareListener shareListener = ((NewsSingleViewModel) owner.getPresenter()).findShareListener(owner.listenerKey);
        if (shareListener != null) {
            shareListener.onLoadFinished(resource.isSuccess());
        }
    }

    public ListDataObserver(PopupViewModel host) {
        this.host = host;
    }
}
