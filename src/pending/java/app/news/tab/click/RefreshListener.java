/*
 * Turns a pull-to-refresh gesture into a call to reload on the host PopupViewModel, the same entry
 * point that ReloadClickListener uses.
 */
package app.news.tab.click;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.runtime.checks.Checks;
import app.security.crypto.StringDecoder;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PopupViewModel host;

    @Override public final void onRefresh() {
        PopupViewModel owner = host;
        PopupViewModel.AppStateInitCoroutine instance = PopupViewModel.instance;
        Checks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 5));
        owner.reload();
    }

    public RefreshListener(PopupViewModel host) {
        this.host = host;
    }
}
