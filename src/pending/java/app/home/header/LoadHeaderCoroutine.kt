/*
 * Waits two seconds on the IO dispatcher, then, back in the caller's context, applies the
 * AudioSettings effect to the holder's header fragment.
 */
package app.home.header

import app.media.download.AudioSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as oo0o0000

class LoadHeaderCoroutine(
    holder: HeaderEffectObserver,
    item: AudioSettings
) {

    private val holder: HeaderEffectObserver = holder
    private val item: AudioSettings = item

    suspend fun load() {
        withContext(oo0o0000.IO) { delay(2000L) }
        HomeHeaderFragment.applyHeaderEffect(holder.headerFragment, item.effect)
    }

}
