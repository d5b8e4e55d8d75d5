/*
 * Holds one shared ResultCallback for ad results, whose accept method only casts the value it
 * receives.
 */
package app.browser.settings;

import ad.card.model.AdResult;

import app.media.download.ResultCallback;

public final class EmptyConsumer implements ResultCallback {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    // The result is ignored.
    @Override
    public final void accept(Object obj) {
        // The cast still throws ClassCastException for any argument that is neither an AdResult
        // nor null.
        AdResult adResult = (AdResult) obj;
        int i = BrowserViewModel.DEFAULT;
    }
}
