/*
 * Handles a tap on the popup button by logging an event for the scene, then reporting dismissal
 * through the fragment's callback.
 */
package scenes.popup.pre

import android.view.View
import app.storage.scan.LogHelper
import app.security.crypto.StringDecoder as StringCodec

class PopupButtonClickListener(private val host: PopupScenesPreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogHelper.logEvent(host.viewModel.popup.sceneName, mapOf(StringCodec.decode(byteArrayOf(), 37) to StringCodec.decode(byteArrayOf(), 153)))
        host.dismissCallback?.onResult(host, host.viewModel.config.getScene().closeOnFinish)
        // Clearing the callback means the fragment's timed auto-dismiss finds null and does not
        // report again.
        host.dismissCallback = null
    }
}
