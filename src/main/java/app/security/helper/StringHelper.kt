package app.security.helper

import android.view.View
import app.security.crypto.StringDecoder
import core.guard.reflect.impl.EncodedCalls

/** Hidden-string calls of the dialog host, handed on to StringDecoder and EncodedCalls. */
object StringHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun applyDecorFlags(bytes: ByteArray, key: Int, view: View, flags: Int) =
        EncodedCalls.applyViewFlags(bytes, key, view, flags)
}
