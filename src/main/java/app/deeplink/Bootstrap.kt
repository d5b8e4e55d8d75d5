/*
 * Declares an empty interface whose companion initializer makes two decryptor calls on empty byte
 * arrays.
 */
package app.deeplink

import app.security.crypto.Base64Decryptor

interface Bootstrap {

    companion object {
        init {
            // Results are not used.
            Base64Decryptor.decryptBase64(byteArrayOf(), 37)
            Base64Decryptor.decryptBase64(byteArrayOf(), 1)
        }
    }
}
