/*
 * Runs an ooO0o0oO call once when the class loads, and empties the ItemRegistry instance's entries
 * whenever the view model is cleared.
 */
package app.splash

import app.registry.ItemRegistry
import app.ui.binding2.BaseViewModel
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class SplashViewModel : BaseViewModel() {
    companion object{
        init {
            ooO0o0oO.oo000oo0(byteArrayOf(), 27)
        }
    }

    override fun onCleared() {
        ItemRegistry.getInstance().entries.clear()
    }
}
