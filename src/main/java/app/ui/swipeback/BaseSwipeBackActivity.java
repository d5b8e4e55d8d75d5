/*
 * Supplies empty swipe-start and swipe-end hooks, and finishWithoutAnimation sets zero enter and
 * exit transition animations.
 */
package app.ui.swipeback;

public abstract class BaseSwipeBackActivity extends GlideManagerHolder {

    @Override
    public void finishWithoutAnimation() {
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSwipeBackStart() {
    }

    @Override
    public void onSwipeBackEnd() {
    }
}
