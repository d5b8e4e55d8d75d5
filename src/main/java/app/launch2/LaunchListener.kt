/*
 * Defines a listener keyed by a string and an integer, whose companion object runs decoder calls
 * when it is first loaded.
 */
package app.launch2

import app.security.crypto.Base64Decryptor
import events.dispatch.core.listeners.BiListener
import app.security.crypto.StringDecoder as KeyedByteDecoder

interface LaunchListener : BiListener<String, Int> {
    companion object Defaults {
        /**
         * Runs before begin() because Kotlin runs init blocks and property initializers in the
         * order they are declared.
         */
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 36)
            Base64Decryptor.decrypt(byteArrayOf(), 158)
            KeyedByteDecoder.decode(byteArrayOf(), 190)
            KeyedByteDecoder.decode(byteArrayOf(), 18)
        }

        /**
         * Holds true once initialization finishes, since begin() has no other return path.
         */
        val begin: Boolean = begin()

        // Decodes the listener's strings once when the companion is loaded.
        fun begin(): Boolean {
            Base64Decryptor.decrypt(byteArrayOf(), 19)
            Base64Decryptor.decrypt(byteArrayOf(), 41)
            Base64Decryptor.decrypt(byteArrayOf(), 108)
            Base64Decryptor.decrypt(byteArrayOf(), 82)
            return true
        }
    }

}
