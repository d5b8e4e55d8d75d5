/*
 * Handles results for later news pages. Null or empty data marks the list as having no more items.
 * Any other data switches the load state back to normal and appends built items to the adapter.
 */
package app.news.tab.click;

import android.content.Context;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.ui.fragment.LabelledFragment;
import app.image.log.Logger;
import app.media.download.Resource;
import app.feed.module.news.databinding.NewsListBinding;
import app.security.crypto.Base64Decryptor;
import core.runtime.checks.Checks;
import support.lifecycle.Observer;
import support.ui.widget.list.adapter.ItemListAdapter;
import app.security.crypto.StringDecoder;

public final class MoreDataObserver implements Observer {
    public final PopupViewModel host;

    @Override public final void onChanged(Object obj) {
        PopupViewModel owner = host;
        Resource resource = (Resource) obj;
        PopupViewModel.AppStateInitCoroutine instance = PopupViewModel.instance;
        Checks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 62));
        // Only the data matters here, not the resource status, so a failed result with no data is
        // treated the same as reaching the end.
        boolean hasData = false;
        List list = (List) resource.data;
        Logger.log(LabelledFragment.INSTANCE, Base64Decryptor.decryptBase64(new byte[]{}, 252), Base64Decryptor.decryptBase64(new byte[]{}, 179));
        if (!(list == null || list.isEmpty())) {
            hasData = true;
        }
        // For example, null data or an empty list sets NO_MORE and returns before the adapter is
        // touched.
        if (!hasData) {
            ((NewsListBinding) owner.getBinding()).PrimaryManager.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((NewsListBinding) owner.getBinding()).PrimaryManager.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        ItemListAdapter adapter = owner.getAdapter();
        NewsSingleViewModel newsSingleViewModel = (NewsSingleViewModel) owner.getPresenter();
        Context requireContext = owner.requireContext();
        Checks.checkParam(requireContext, Base64Decryptor.decryptBase64(new byte[]{}, 87));
        // This appends rather than replaces, passing false and the raw list, whereas the
        // first-page path converts the list and passes true.
        adapter.addItems(newsSingleViewModel.buildNewsList(requireContext, false, list));
    }

    public MoreDataObserver(PopupViewModel host) {
        this.host = host;
    }
}
