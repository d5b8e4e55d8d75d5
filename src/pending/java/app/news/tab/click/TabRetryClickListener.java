/*
 * Forwards a click to reload on the host GlideManagerHolder, the tab-level counterpart of the list
 * reload listeners. The clicked view itself plays no part.
 */
package app.news.tab.click;

import android.view.View;

import core.runtime.checks.Checks;
import app.security.crypto.StringDecoder;

public final class TabRetryClickListener implements View.OnClickListener {
    public final GlideManagerHolder host;

    @Override public final void onClick(View view) {
        GlideManagerHolder owner = host;
        GlideManagerHolder.AppStateInitCoroutine instance = GlideManagerHolder.instance;
        Checks.checkNotNull(owner, StringDecoder.decode(new byte[]{}, 218));
        owner.reload();
    }

    public TabRetryClickListener(GlideManagerHolder host) {
        this.host = host;
    }
}
