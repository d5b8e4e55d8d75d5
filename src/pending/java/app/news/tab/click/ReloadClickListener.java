/*
 * Forwards a click to reload on the host PopupViewModel. The view argument is ignored, so any view
 * this listener is set on triggers the same reload.
 */
package app.news.tab.click;

import android.view.View;

import app.security.crypto.Base64Decryptor;
import core.runtime.checks.Checks;

public final class ReloadClickListener implements View.OnClickListener {
    public final PopupViewModel host;

    @Override public final void onClick(View view) {
        PopupViewModel owner = host;
        PopupViewModel.AppStateInitCoroutine instance = PopupViewModel.instance;
        Checks.checkNotNull(owner, Base64Decryptor.decryptBase64(new byte[]{}, 2));
        owner.reload();
    }

    public ReloadClickListener(PopupViewModel host) {
        this.host = host;
    }
}
