/*
 * Starts loading the first news page when the list asks for it. It hands the host's presenter a
 * LoadNewsContinuation built from false, the presenter itself, the host's accountKey and null.
 */
package app.news.tab.click;

import java.util.Objects;

import sdk.share.model.AccountKey;
import core.runtime.checks.Checks;
import support.ui.widget.list.LoadListener;
import app.security.crypto.StringDecoder;

public final class LoadFirstPageAction implements LoadListener {
    public final PopupViewModel host;

    @Override public final void loadFirstPage() {
        PopupViewModel owner = host;
        PopupViewModel.AppStateInitCoroutine instance = PopupViewModel.instance;
        Checks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 183));
        NewsSingleViewModel newsSingleViewModel = (NewsSingleViewModel) owner.getPresenter();
        AccountKey accountKey = owner.accountKey;
        // Throws NullPointerException before load is called if the host has no presenter.
        Objects.requireNonNull(newsSingleViewModel);
        newsSingleViewModel.load(new LoadNewsContinuation(false, newsSingleViewModel, accountKey, null));
    }

    public LoadFirstPageAction(PopupViewModel host) {
        this.host = host;
    }
}
