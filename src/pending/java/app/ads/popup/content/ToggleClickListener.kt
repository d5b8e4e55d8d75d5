package app.ads.popup.content

import android.view.View
import android.widget.ImageView
import app.log.EventLog
import app.security.crypto.StringDecoder as StringCodec
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import app.security.crypto.StringDecoder

class ToggleClickListener(val popup: EasyPopup, val actionView: ImageView) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!popup.o0OoOO()) {
            val event = StringDecoder.decode(byteArrayOf(), 151)
            // Inline-obfuscated event label, decoded by chained XOR
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 87).toByte()
            EventLog.Logger.log(event, String(bs, Charsets.UTF_8))
            popup.o00Ooo(actionView, 2, 0)
            actionView.isEnabled = false
        } else {
            val event = StringCodec.decode(byteArrayOf(), 255)
            // Inline-obfuscated event label, decoded by chained XOR
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 166).toByte()
            EventLog.Logger.log(event, String(bs, Charsets.UTF_8))
            popup.ooOoo0()
        }
    }
}
