/*
 * Builds HeaderScenesViewModel for a ViewModelProvider, each with a new HomeRepository over a new
 * HomeDataImpl; any other requested class that isn't HeaderScenesViewModel or its supertype throws
 * IllegalArgumentException.
 */
package app.home.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.data.HomeDataImpl
import app.home.repository.HomeRepository
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class HeaderViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HeaderScenesViewModel::class.java)) {
            return HeaderScenesViewModel(HomeRepository(HomeDataImpl())) as T
        }
        throw IllegalArgumentException(ooO0o0oO.oo000oo0(byteArrayOf(), 123))
    }
}
