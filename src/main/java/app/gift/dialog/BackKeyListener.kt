/*
 * Marks every Back key event, down or up, as handled, while other keys return false and pass
 * through.
 */
package app.gift.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 返回键监听器（可能是防止返回键关闭弹窗）。
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
