/*
 * Handles taps by branching on popup.o0OoOO(). When it is false, a decoded message is logged,
 * o00Ooo is called with the icon view and 2, 0, and the icon view is disabled. When it is true,
 * another message is logged and ooOoo0 is called.
 */
package app.lock.battery

import app.security.crypto.StringDecoder
import android.view.View
import android.widget.ImageView
import app.scenes.lock.help.ConfigLoader
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup

class PopupToggleClickListener(private val popup: EasyPopup, private val iconColorView: ImageView) : View.OnClickListener {






    override fun onClick(view: View) {
        if (!popup.o0OoOO()) {
            val config = ConfigLoader.loadConfig()
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            config.log(StringDecoder.decode(bs, 246))
            popup.o00Ooo(iconColorView, 2, 0)
            // Nothing in this listener enables the icon view again, and the other branch leaves
            // its enabled state as it is.
            iconColorView.isEnabled = false
        } else {
            val config = ConfigLoader.loadConfig()
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            config.log(StringDecoder.decode(bs, 205))
            popup.ooOoo0()
        }
    }
}
