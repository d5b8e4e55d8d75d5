package app.ads.popup.content

import android.widget.ImageView
import android.widget.PopupWindow
import app.log.EventLog
import app.security.crypto.Base64Decryptor

class DismissViewEnabler(
    @JvmField val view: ImageView
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val name = Base64Decryptor.decrypt(byteArrayOf(), 166)
        // Undo the XOR chain over the bytes, last to first.
        val bytes = byteArrayOf()
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (246 xor bytes[0].toInt()).toByte()
        EventLog.Logger.logEvent(
            name,
            String(bytes, Charsets.UTF_8)
        )
        view.postDelayed({ view.isEnabled = true }, 200)
    }
}
