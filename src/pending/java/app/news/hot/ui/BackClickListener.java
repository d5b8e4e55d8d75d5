/*
 * Back button handler for the input screen: it finishes the activity only when submitInput returns
 * true, so a rejected submission keeps the screen open.
 */
package app.news.hot.ui;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class BackClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public BackClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HotInputActivity activity = this.activity;
        if (activity.submitInput()) {
            activity.finish();
        }
    }
}
