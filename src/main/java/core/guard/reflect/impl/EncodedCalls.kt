package core.guard.reflect.impl

import android.view.View
import app.security.crypto.StringDecoder

/** Calls whose names or labels are hidden strings, decoded through StringDecoder before the call. */
object EncodedCalls {
    /** Decodes the hidden label and tells whether the flag is set. */
    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean {
        StringDecoder.decode(bytes, key)
        return value == true
    }

    /** Decodes the hidden label and sets the view's system UI flags. */
    @JvmStatic
    fun applyViewFlags(bytes: ByteArray, key: Int, view: View, flags: Int) {
        StringDecoder.decode(bytes, key)
        view.systemUiVisibility = flags
    }

    @JvmStatic
    fun setSystemUiVisibility(bytes: ByteArray, key: Int, view: View, flags: Int) = applyViewFlags(bytes, key, view, flags)
}
