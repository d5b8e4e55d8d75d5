/*
 * Creates a NetworkTestViewModel for ViewModelProvider and throws IllegalArgumentException for any
 * requested class that NetworkTestViewModel cannot be assigned to.
 */
package app.networktest.taskdata

import app.security.crypto.StringDecoder as ByteStrings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NetworkTestViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            throw IllegalArgumentException(ByteStrings.decode(byteArrayOf(), 201))
        }
        // The check above makes T NetworkTestViewModel or a supertype of it.
        @Suppress("UNCHECKED_CAST")
        return NetworkTestViewModel() as T
    }
}
