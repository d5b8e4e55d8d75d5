/*
 * Builds the detail view model for a ViewModelProvider.
 */
package app.junk.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class JunkViewModelFactory: ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // Passes when c is JunkDetailViewModel or a supertype such as ViewModel; any other class
        // throws IllegalArgumentException.
        if (!c.isAssignableFrom(JunkDetailViewModel::class.java)) {
            throw IllegalArgumentException(ooO0o0oO.oo000oo0(byteArrayOf(), 143))
        }
        return JunkDetailViewModel() as T
    }
}
