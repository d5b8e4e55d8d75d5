/*
 * Supplies view models for the plaque flow: a request for AdPlaqueViewModel, or for any supertype
 * of it, gets a new instance, and any other class makes create throw.
 */
package app.ad.plaque.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂
 */
class AdViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is AdPlaqueViewModel itself or one of its supertypes.
        if (modelClass.isAssignableFrom(AdPlaqueViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdPlaqueViewModel() as T
        }
        throw IllegalArgumentException(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 119))
    }
}
