/*
 * Watches a count and starts an ad load through AdLauncher when the value is a nonzero multiple of
 * four (4 or 8, but not 0 or 6), using the fragment's child fragment manager and a callback that
 * wraps this observer.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.lifecycle.Observer
import app.ad.callback.AdLauncher
import app.security.crypto.StringDecoder as ByteStrings
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseCountObserver2<T>(val fragment: PhraseFragment) : Observer<Any?> {
    override fun onChanged(value: Any?, ) {
        value as Int?
        if (value == 0) return
        // The remainder test runs only after zero has already returned early, so a count of 0
        // never starts a load.
        if (value!! % 4 == 0) {
            val decoded = ByteStrings.decode(byteArrayOf(), 48)
            AdLauncher.loadAd(decoded, fragment.childFragmentManager, AdLoadCallback(this@PhraseCountObserver2))
        }
    }

}
