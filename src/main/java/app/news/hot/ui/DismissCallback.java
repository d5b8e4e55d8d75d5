/*
 * Callback whose single method sets the popup-visible flag on the fragment's view model to false;
 * it keeps no state beyond the fragment it was built with.
 */
package app.news.hot.ui;

public final class DismissCallback implements o00oo00O.oooO000.oO0oOO0.oo000000.oooOoOoo {
    public final HotNewsFragment presenter;

    public DismissCallback(HotNewsFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void ooO0o0oO() {
        HotNewsFragment presenter = this.presenter;
        ((HotNewsViewModel) presenter.getViewModel()).setPopupVisible(false);
    }
}
