/*
 * Save button handler that stores the edit text's current contents in the widget provider's state
 * holder, asks the widget helper to update, then closes the input screen.
 */
package app.news.hot.ui;

import android.view.View;

import app.news.hot.ui.databinding.InputBinding;
import app.telrinex.provider.AppWidgetHelper;

import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class SaveWidgetClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public SaveWidgetClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HotInputActivity activity = this.activity;
        String content = ((InputBinding) activity.getBinding()).editText.getText().toString();
        // The text is saved without any check, so an empty field is stored as well.
        TelriNexProvider.stateHolder.save(content);
        AppWidgetHelper.instance.update();
        activity.finish();
    }
}
