/*
 * Creates SecurityCheckViewModel instances for ViewModelProvider, each with a new
 * SecurityCheckRepository.
 */
package app.securitycheck.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.main.scenes.repository.SecurityCheckRepository as SceneRepository

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SecurityCheckViewModel or any supertype of it, and rejects every other class.
        if (!modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            throw IllegalArgumentException(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 70))
        }
        return SecurityCheckViewModel(SceneRepository()) as T
    }
}
