/*
 * Records an event whose second value is chosen by selectedIndex, then sets the view model's
 * positions to 2.
 */
package app.media.clean

import app.security.crypto.StringDecoder
import app.analytics.EventTracker
import app.security.crypto.StringDecoder as KeyedByteDecoder

class SortTwoAction(val owner: HomeTabsFragment) : Function0<Unit> {

    override fun invoke() {
        // Only 2 and 4 are matched explicitly. For example, selectedIndex 4 records the value
        // decoded with 41, then positions becomes 2.
        when (owner.viewModel.selectedIndex) {
            2 -> EventTracker.recordError(
                KeyedByteDecoder.decode(byteArrayOf(), 104),
                KeyedByteDecoder.decode(byteArrayOf(), 190)
            )
            4 -> EventTracker.recordError(
                KeyedByteDecoder.decode(byteArrayOf(), 104),
                KeyedByteDecoder.decode(byteArrayOf(), 41)
            )
            else -> {
                EventTracker.recordError(
                    KeyedByteDecoder.decode(byteArrayOf(), 104),
                    StringDecoder.decode(byteArrayOf(), 207)
                )
            }
        }
        owner.viewModel.positions.value = 2
    }
}
