/*
 * Handles the secondary button: notifies the callback once with true and 2 and clears it, then
 * reports an event with the view model's event parameters plus one added entry.
 */
package app.scenes.battery.fragment

import app.config.EventDispatcher as EventReporter
import android.view.View
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class CallbackClickListener(@JvmField val fragment: BatteryScenesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.callback?.onProgress(fragment, true, 2)
        fragment.callback = null
        // A new mutable map, so the added entry leaves the view model's parameters unchanged.
        val map = fragment.getViewModel().getEventParams().toMutableMap()
        map.put(ooO0o0oO.oo000oo0(byteArrayOf(), 13), ooO0o0oO.oo000oo0(byteArrayOf(), 247))
        // Undo the XOR chain on the byte array in place
        val bytes = byteArrayOf()
        var index = 16
        // Runs downward so each byte is XORed with its predecessor before that one changes.
        while (index >= 1) {
            val current = bytes[index]
            val previous = index - 1
            bytes[index] = (current.toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (115 xor bytes[0].toInt()).toByte()
        EventReporter.report(String(bytes, Charsets.UTF_8), map)
    }
}
