/*
 * Creates CoolDownViewModel for a ViewModelProvider and throws IllegalArgumentException for any
 * other requested class.
 */
package app.coolDown.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.crypto.Base64Decryptor

@Suppress("UNCHECKED_CAST")
class CoolDownViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast below only runs after this check has passed.
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            return CoolDownViewModel() as T
        }
        throw IllegalArgumentException(Base64Decryptor.decrypt(byteArrayOf(), 58))
    }
}
