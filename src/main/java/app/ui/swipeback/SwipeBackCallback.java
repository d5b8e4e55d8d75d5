package app.ui.swipeback;

import com.tz.scenes.impl.ui.swipeback.SwipeBackLayout;

public class SwipeBackCallback implements SwipeBackLayout.SwipeListener {

    public final GlideManagerHolder activity;

    public SwipeBackCallback(GlideManagerHolder activity) {
        this.activity = activity;
    }

    // Closes the activity without animation once the swipe has gone all the way.
    @Override
    public void onSwipe(float fraction, float rawOffset) {
        if (fraction >= 1f || rawOffset >= 1f) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
