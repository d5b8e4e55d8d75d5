/*
 * Wires the close button inside a popup's layout. A tap logs an event, calls ooOoo0 on the popup,
 * then shows a two-button alert in the fragment's context. The positive button passes the fragment
 * to FinishActivityClickListener. The negative button does nothing beyond the dialog closing.
 */
package app.ads.popup.content

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ads.popup.R
import app.log.EventLog
import app.security.crypto.StringDecoder as StringCodec
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import app.core.lib.kit.common.ui.widget.popup.RedPacketDialog2
import app.security.crypto.StringDecoder

class PopupCloseHandler(val fragment: EmptyScreenFragment) : RedPacketDialog2.ooO0o0oO {
    override fun ooO0o0oO(view: View, popup: EasyPopup) {
        // If view has no child with this id, findViewById returns null and this call throws.
        view.findViewById<View>(R.id.pw_item_close_cardscreen).setOnClickListener {
            val event = StringDecoder.decode(byteArrayOf(), 71)
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            EventLog.Logger.log(event, StringDecoder.decode(bs, 92))
            popup.ooOoo0()
            // requireContext throws IllegalStateException if the fragment is detached when the tap
            // arrives.
            with(AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)) {
                setTitle(StringDecoder.decode(byteArrayOf(), 243))
                setMessage(StringCodec.decode(byteArrayOf(), 81))
                setPositiveButton(StringCodec.decode(byteArrayOf(), 35), FinishActivityClickListener(fragment))
                setNegativeButton(StringCodec.decode(byteArrayOf(), 202), EmptyDialogListener)
                create().show()
            }
        }
    }
}
