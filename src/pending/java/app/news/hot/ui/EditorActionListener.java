/*
 * Keyboard action handler for the input screen that treats the search key like the back button:
 * submit, then close on success.
 */
package app.news.hot.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final HotInputActivity activity;

    public EditorActionListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        HotInputActivity activity = this.activity;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (activity.submitInput()) {
                activity.finish();
            }
            // True is returned even when submission fails, so the search key is consumed; other
            // actions return false and get default handling.
            return true;
        }
        return false;
    }
}
