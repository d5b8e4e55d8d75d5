/*
 * Applies each tab-list load result to the tab screen. It hides the progress view first. On
 * success with tabs it attaches the adapter if needed, stores the tabs, notifies the adapter, and
 * then gives every existing tab its title and a styled NewsTabView. With no tabs the empty view is
 * shown only when the adapter holds none, and a failure also shows a short toast.
 */
package app.news.tab.click;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.List;

import sdk.share.model.AccountKey;
import app.media.download.Resource;
import app.feed.module.news.R;
import app.feed.module.news.databinding.NewsTabBinding;
import app.feed.module.news.helper.Callback2;
import app.security.crypto.Base64Decryptor;
import core.runtime.checks.Checks;
import support.lifecycle.Observer;
import support.ui.widget.text.TextHelper;
import app.security.crypto.StringDecoder;

public final class TabsChangedObserver implements Observer {
    public final GlideManagerHolder host;

    @Override public final void onChanged(Object obj) {
        GlideManagerHolder owner = host;
        Resource<List<AccountKey>> resource = (Resource) obj;
        GlideManagerHolder.AppStateInitCoroutine instance = GlideManagerHolder.instance;
        Checks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 21));
        Checks.checkParam(resource, Base64Decryptor.decryptBase64(new byte[]{}, 154));
        ((NewsTabBinding) owner.getBinding()).PrimaryManager.setVisibility(8);
        if (resource.isSuccess()) {
            List<AccountKey> list = resource.data;
            if (!(list == null || list.isEmpty())) {
                if (((NewsTabBinding) owner.getBinding()).MutableLiveData.getAdapter() == null) {
                    ((NewsTabBinding) owner.getBinding()).MutableLiveData.setAdapter(owner.getAdapter());
                }
                GlideManagerHolder.NewsAdapter adapter = owner.getAdapter();
                // The list is stored before the loop below, which reads it back through
                // owner.getAdapter().tabs.
                adapter.tabs = list;
                adapter.notifyDataChanged();
                // The loop walks indexes 0 to tabCount - 1. With tabCount 3 it visits 0, 1 and 2
                // and returns after the third. Each index is looked up in the tabs list, so the
                // list must hold at least tabCount entries.
                int tabCount = ((NewsTabBinding) owner.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        TabLayout.Tab tab = ((NewsTabBinding) owner.getBinding()).tabLayout.getTabAt(index);
                        if (tab != null) {
                            List<AccountKey> tabs = owner.getAdapter().tabs;
                            AccountKey accountKey = tabs == null ? null : tabs.get(index);
                            if (accountKey != null) {
                                // The title is set on the tab and again on the custom view that
                                // replaces its content.
                                tab.setText(accountKey.appId);
                                Callback2 callback2 = Callback2.WidgetSupport;
                                Context requireContext = owner.requireContext();
                                Checks.checkParam(requireContext, StringDecoder.decode(new byte[]{}, 245));
                                Checks.checkNotNull(requireContext, Base64Decryptor.decryptBase64(new byte[]{}, 139));
                                Checks.checkNotNull(accountKey, StringDecoder.decode(new byte[]{}, 10));
                                NewsTabView newsTabView = new NewsTabView(requireContext, null, 0, 6);
                                newsTabView.setText(accountKey.appId);
                                TextHelper textHelper = newsTabView.textHelper;
                                // Text size is 18 in unit 1, TypedValue's dip unit, multiplied by
                                // textScale. A textScale of 1.5 gives 27.
                                textHelper.textSize = 18.0f;
                                textHelper.textSizeUnit = 1;
                                textHelper.textView.setTextSize(1, 18.0f * textHelper.textScale);
                                newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.news_color_tab));
                                tab.setCustomView(newsTabView);
                            }
                        }
                        if (next >= tabCount) {
                            return;
                        }
                        index = next;
                    }
                }
            } else {
                // A successful but empty result keeps any tabs already shown and shows the empty
                // view only when there were none. No toast is shown here.
                List<AccountKey> tabs = owner.getAdapter().tabs;
                if (tabs == null || tabs.isEmpty()) {
                    ((NewsTabBinding) owner.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            }
        } else {
            List<AccountKey> tabs = owner.getAdapter().tabs;
            if (tabs == null || tabs.isEmpty()) {
                ((NewsTabBinding) owner.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // Length 0 is Toast.LENGTH_SHORT. Unlike the empty-success branch, a failure always
            // shows a toast, even when older tabs remain visible.
            Toast.makeText(owner.requireContext(), StringDecoder.decode(new byte[]{}, 74), 0).show();
        }
    }

    public TabsChangedObserver(GlideManagerHolder host) {
        this.host = host;
    }
}
