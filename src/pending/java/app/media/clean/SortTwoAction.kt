package app.media.clean

import app.core.text.codec.strings.StringDecoder
import app.analytics.EventTracker
import support.text.codec.keyed.KeyedByteDecoder

class SortTwoAction(val owner: HomeTabsFragment) : Function0<Unit> {

    override fun invoke() {
        when (owner.viewModelOf.sortMode) {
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
        owner.viewModelOf.sortLiveData.value = 2
    }
}
