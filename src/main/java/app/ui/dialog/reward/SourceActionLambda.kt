/*
 * Callback passed to SourceController.loadSource. Sources with ordinal 1 or 6 each send their own
 * tracking event, and all others do nothing. The matching depends on the enum's declaration order.
 */
package app.ui.dialog.reward

import app.config.EventDispatcher
import com.mc.cpyr.lib_common.utils.Source

object SourceActionLambda : (Source) -> Unit {
    override fun invoke(value: Source) {
        when (value.ordinal) {
            1 -> {
                EventDispatcher.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 135))
            }
            6 -> {
                EventDispatcher.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 138))
            }
            else -> {}
        }
    }
}
