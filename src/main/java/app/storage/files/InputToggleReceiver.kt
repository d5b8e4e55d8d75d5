/*
 * Toggles the soft keyboard through InputMethodManager when a soft-input result reports it was
 * hidden or stayed hidden, and ignores all other result codes.
 */
package app.storage.files

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.security.crypto.StringDecoder as StringCodec
import app.security.crypto.StringDecoder

class InputToggleReceiver(handler: Handler?) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
            || resultCode == InputMethodManager.RESULT_HIDDEN) {
            val app = AppContextHolder.application
            // A missing system service throws NullPointerException instead of skipping the toggle.
            val imm = app.getSystemService(StringDecoder.decode(byteArrayOf(), 95))
                ?: throw NullPointerException(StringCodec.decode(byteArrayOf(), 133))
            (imm as InputMethodManager).toggleSoftInput(0, 0)
        }
    }
}
