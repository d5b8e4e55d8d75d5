/*
 * Logs a warning carrying the selected value, then sets the notify view model's enable flag to
 * true.
 */
package app.notify.fragment

import app.util.LogUtil
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import app.security.crypto.StringDecoder as ByteStrings

class NotifyEnableLambda(private val notifyFragment: NotifyContentFragment) :
    Function1<Int, Unit> {
    override fun invoke(selected: Int) {
        LogUtil.logWarn(
            value = ByteStrings.decode(byteArrayOf(), 51),
            msg = ByteStrings.decode(byteArrayOf(), 12) + selected
        )
        // The flag is set to true on every call, whatever value selected holds.
        notifyFragment.getViewModel()
            .enable.set(true)
    }
}
