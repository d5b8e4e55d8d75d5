/*
 * Handles a click in one of two ways, chosen by the popup's o0OoOO result, and each way logs its
 * own event. When o0OoOO is false, it calls o00Ooo anchored at actionView and disables that view.
 * Otherwise it calls ooOoo0.
 */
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
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            EventLog.Logger.log(event, StringDecoder.decode(bs, 87))
            popup.o00Ooo(actionView, 2, 0)
            // If this listener is attached to actionView, a disabled view delivers no clicks, so
            // this branch cannot run again through it until it is re-enabled.
            actionView.isEnabled = false
        } else {
            val event = StringCodec.decode(byteArrayOf(), 255)
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            EventLog.Logger.log(event, StringDecoder.decode(bs, 166))
            popup.ooOoo0()
        }
    }
}
