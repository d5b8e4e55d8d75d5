/*
 * Records an event whose second value depends on the view model's selectedIndex, then sets
 * positions to 1.
 */
package app.media.clean

import app.security.crypto.StringDecoder
import app.analytics.EventTracker
import app.security.crypto.StringDecoder as KeyedByteDecoder

class SortOneAction(val owner: HomeTabsFragment) : Function0<Unit> {

    override fun invoke() {
        // Only 2 and 4 get their own second value. Any other index, such as 0, takes the else
        // branch.
        when (owner.viewModel.selectedIndex) {
            2 -> EventTracker.recordError(
                StringDecoder.decode(byteArrayOf(), 128),
                KeyedByteDecoder.decode(byteArrayOf(), 190)
            )
            4 -> EventTracker.recordError(
                StringDecoder.decode(byteArrayOf(), 128),
                KeyedByteDecoder.decode(byteArrayOf(), 41)
            )
            else -> {
                EventTracker.recordError(
                    StringDecoder.decode(byteArrayOf(), 128),
                    StringDecoder.decode(byteArrayOf(), 207)
                )
            }
        }
        // Runs after the event for every index.
        owner.viewModel.positions.value = 1
    }
}
