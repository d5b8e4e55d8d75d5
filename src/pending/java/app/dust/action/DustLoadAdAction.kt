/*
 * Asks the ad dialog singleton whether a keyed placement is enabled. It then shows the dialog in
 * the fragment's context, passing an AdStatusCallback that carries that flag.
 */
package app.dust.action

import ad.dialog.AdDialog as Callback2
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment
import support.text.codec.KeyedByteDecoder

class DustLoadAdAction(fragment: DustFragment) : () -> Unit {
    val fragment = fragment

    override fun invoke() {
        // The flag is read before show runs, so the callback logs the value as it was at request
        // time. requireContext throws if the fragment is detached.
        val dialogEnabled =
            Callback2.instance.isEnabled(KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 31))
        Callback2.instance.show(
            fragment.requireContext(), KeyedByteDecoder.StringDecoder.decodeString(
                ByteArray(0), 143
            ), false, AdStatusCallback(this, dialogEnabled)
        )
    }
}
