package core.guard.reflect.impl

import app.security.crypto.StringDecoder

/** Calls whose names or labels are hidden strings, decoded through StringDecoder before the call. */
object EncodedCalls {
    /** Decodes the hidden label and tells whether the flag is set. */
    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean {
        StringDecoder.decode(bytes, key)
        return value == true
    }
}
