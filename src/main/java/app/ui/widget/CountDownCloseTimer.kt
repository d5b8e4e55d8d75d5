/*
 * Drives a CountDownCloseView. Each tick logs the remaining millis, shows the view's own
 * countDownTime and then decrements it. On finish it hides the time text, shows the close icon and
 * re-enables the view.
 */
package app.ui.widget

import android.os.CountDownTimer
import android.view.View
import app.security.crypto.Base64Decryptor
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class CountDownCloseTimer(val view: CountDownCloseView, durationMillis: Long, tickInterval: Long) : CountDownTimer(durationMillis, tickInterval) {
    override fun onFinish() {
        view.logger.log(ooO0o0oO.oo000oo0(byteArrayOf(), 0x1b))
        view.timeText.visibility = View.GONE
        view.closeIcon.visibility = View.VISIBLE
        this.cancel()
        view.isEnabled = true
    }

    override fun onTick(biao: Long) {
        view.logger.log(Base64Decryptor.decryptBase64(byteArrayOf(), 0xdd) + biao)
        // The counter is separate from the tick's millis, and the text shows its value before the
        // decrement.
        view.timeText.text = view.countDownTime.toString()
        view.countDownTime--
    }
}
