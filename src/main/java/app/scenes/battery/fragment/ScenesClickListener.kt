/*
 * Handles a click on the battery scenes fragment by reporting to its callback, resetting the view
 * model's config, then dispatching an event with the view model's params plus one added entry.
 */
package app.scenes.battery.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.config.EventDispatcher
import app.media.download.ProgressCallback
import app.security.crypto.StringDecoder

class ScenesClickListener(private val fragment: BatteryScenesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val callback: ProgressCallback<Fragment, Boolean, Int>? = fragment.callback
        callback?.onProgress(fragment, true, 1)
        // Clearing the field right after invoking it means this callback is reported to at most
        // once, even on repeated clicks.
        fragment.callback = null
        fragment.getViewModel().config.reset()
        val param = fragment.getViewModel().params.toMutableMap().apply {
            this[StringDecoder.decode(byteArrayOf(), 194)] = StringDecoder.decode(byteArrayOf(), 57)
        }
        // A hidden string, decoded like every other one
        val bytes = byteArrayOf()
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(bytes, 115), param
        )
    }
}
