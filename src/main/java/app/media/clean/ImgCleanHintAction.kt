/*
 * When invoked, reports an error through EventTracker with a value chosen by the view model's
 * selected index, then sets positions to 128.
 */
package app.media.clean

import app.analytics.EventTracker
import app.security.crypto.StringDecoder

class ImgCleanHintAction(
    private val fragment: HomeTabsFragment
) : () -> Unit {

    // Reports the action for the current mode, then updates the screen state.
    override fun invoke() {

        val key = StringDecoder.decode(byteArrayOf(), 43)
        // Indices 2 and 4 choose their own values; every other index uses the default.
        val value = when (fragment.viewModel.selectedIndex) {
            2 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 190)
            4 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 41)
            else -> StringDecoder.decode(byteArrayOf(), 207)
        }

        EventTracker.recordError(key, value)
        fragment.viewModel.positions.setValue(128)

    }

}
