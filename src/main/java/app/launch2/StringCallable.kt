/*
 * Callable whose call() returns decryptBase64 with fixed arguments on each call.
 */
package app.launch2

import app.security.crypto.Base64Decryptor.decryptBase64
import java.util.concurrent.Callable

object StringCallable : Callable<String> {

    override fun call(): String = decryptBase64(ByteArray(0), 209)

}
