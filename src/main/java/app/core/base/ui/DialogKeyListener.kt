/*
 * Consumes back-key events whose repeat count is zero; setCancelOnTouchOutside installs it so the
 * loading dialog is not closed by back.
 */
package app.core.base.ui

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 首次按下返回键时将其拦截
 */
object DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK &&
            event.repeatCount == 0
    }
}
