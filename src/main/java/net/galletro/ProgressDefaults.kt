/*
 * Holds two string constants, each decoded once, when the object is first used.
 */
package net.galletro

import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder

object ProgressDefaults {
    val RESPONSE_INTERCEPTOR = StringDecoder.decode(byteArrayOf(), 221)
    val AVAILABLE_PARAMS = ByteStrings.decode(byteArrayOf(), 242)
}
