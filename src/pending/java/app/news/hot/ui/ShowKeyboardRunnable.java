/*
 * Runnable that opens the soft keyboard for the input screen's edit text: it makes the field
 * focusable, focuses it, asks the input method manager to show the keyboard for it, then toggles
 * with a forced show. The Handler given to the result receiver is created on the calling thread,
 * so run must execute on a thread with a Looper, such as the main thread.
 */
package app.news.hot.ui;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.storage.files.AppContextHolder;
import app.storage.files.InputToggleReceiver;
import app.news.hot.ui.databinding.InputBinding;
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class ShowKeyboardRunnable implements Runnable {
    public final HotInputActivity activity;

    public ShowKeyboardRunnable(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HotInputActivity activity = this.activity;
        View editText = ((InputBinding) activity.getBinding()).editText;

        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) AppContextHolder.INSTANCE.getApplication()
                .getSystemService(ooO0o0oO.oo000oo0(new byte[]{}, 95));
        // 设置可获得焦点
        editText.setFocusable(true);
        // Setting both flags lets requestFocus succeed in touch mode, not just with a keyboard or
        // trackball.
        editText.setFocusableInTouchMode(true);
        // 请求获得焦点
        editText.requestFocus();
        // 调用系统输入法
        imm.showSoftInput(editText, 0, new InputToggleReceiver(new Handler()));
        imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
        );
    }
}
