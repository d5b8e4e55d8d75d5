/*
 * Reacts to a popup window closing by logging one event and then re-enabling the given image view
 * 200 ms later.
 */
package app.ads.popup.content

import app.security.crypto.StringDecoder
import android.widget.ImageView
import android.widget.PopupWindow
import app.log.EventLog
import app.security.crypto.Base64Decryptor

class DismissViewEnabler(
    @JvmField val view: ImageView
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val name = Base64Decryptor.decrypt(byteArrayOf(), 166)
        // A hidden string, decoded like every other one.
        val bytes = byteArrayOf()
        EventLog.Logger.logEvent(
            name,
            StringDecoder.decode(bytes, 246)
        )
        // Posting through the view runs the re-enable on that view's queue, so it stays disabled
        // for 200 ms after dismissal.
        view.postDelayed({ view.isEnabled = true }, 200)
    }
}
