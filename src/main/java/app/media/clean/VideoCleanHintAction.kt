/*
 * When invoked, records a fixed-name event whose value depends on the view model's selected index,
 * then sets positions to 1.
 */
package app.media.clean

import app.analytics.EventTracker
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanHintAction(
    private val fragment: VideoCleanFragment
) : () -> Unit {

    // Reports the action for the current mode, then updates the screen state.
    override fun invoke() {

        // Indices 2 and 4 get their own values and every other index falls to the shared default.
        val eventValue = when (fragment.viewModel.selectedIndex) {
            2 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 190)
            4 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 41)
            else -> app.util.text.codec.strings.StringDecoder.decode(byteArrayOf(), 207)
        }

        EventTracker.recordEvent(
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 96),
            eventValue
        )
        fragment.viewModel.positions.value = 1

    }

}
