/*
 * Reports whether the keyguard is locked.
 */
package app.crash

import android.app.KeyguardManager
import android.content.Context
import app.security.crypto.StringDecoder as ByteStrings

object KeyguardChecker {

    fun isKeyguardLocked(context: Context): Boolean {
        var kgm: KeyguardManager? = null
        val service: Any? = context.getSystemService(
            ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 111)
        )

        // The type check avoids a cast failure when the service is missing or of another type; in
        // either case the result is false.
        if (service is KeyguardManager) {
            kgm = service
        }

        if (kgm != null) {
            return kgm.isKeyguardLocked
        }

        return false
    }
}
