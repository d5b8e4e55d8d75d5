/*
 * Creates NetworkCheckViewModel for a ViewModelProvider. Any other requested class throws
 * IllegalArgumentException.
 */
package app.scenes.lib.ui.scene.tools.networkcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.main.scenes.repository.SecurityCheckRepository as NetworkRepository
import app.networkcheck.NetworkCheckViewModel
import app.security.crypto.StringDecoder as KeyedByteDecoder

class NetworkCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            // Each created view model gets its own new repository instance. The provider caches
            // the view model per owner, so this runs once per owner.
            return NetworkCheckViewModel(NetworkRepository()) as T
        }
        throw IllegalArgumentException(KeyedByteDecoder.decode(byteArrayOf(), 74))
    }
}
