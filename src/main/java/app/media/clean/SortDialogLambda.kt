/*
 * Callback used by HomeTabsFragment that records an analytics event labelled by the currently
 * selected tab, then sets the shared positions value to 4.
 */
package app.media.clean

import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor

class SortDialogLambda(val fragment: HomeTabsFragment) : () -> Unit {
    override fun invoke() {
        val tab = fragment.viewModel.selectedIndex
        val action = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 246)
        // Tabs 4 and 2 each get their own label; every other index shares one fallback label.
        val label = when (tab) {
            4 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 41)
            2 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 190)
            else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
        }
        EventTracker.recordError(action, label)
        fragment.viewModel.positions.setValue(4)
    }
}
