package app.support.calls.helper

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import app.security.crypto.StringDecoder

/**
 * Calls a method by reflection whose name is a hidden string (bytes and key go to [StringDecoder]),
 * on the receiver that the call names, with the one argument it passes.
 */
object CallHelper {

    /** Calls the named method of [view] that takes an int, with [value]. */
    @JvmStatic
    fun callOnView(bytes: ByteArray, key: Int, view: View, value: Int) {
        val method = view.javaClass.getMethod(StringDecoder.decode(bytes, key), Int::class.javaPrimitiveType)
        method.invoke(view, value)
    }

    @JvmStatic fun invokeWithInt(bytes: ByteArray, key: Int, view: View, value: Int) = callOnView(bytes, key, view, value)

    /** Calls the named method of [builder] that takes a String, with [value]. */
    @JvmStatic
    fun callOnBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: String) {
        val method = builder.javaClass.getMethod(StringDecoder.decode(bytes, key), String::class.java)
        method.invoke(builder, value)
    }

    /** Calls the named method of [view] that takes a boolean, with [value]. */
    @JvmStatic
    fun setVisibleAnimated(bytes: ByteArray, key: Int, view: View, value: Boolean) {
        val method = view.javaClass.getMethod(StringDecoder.decode(bytes, key), Boolean::class.javaPrimitiveType)
        method.invoke(view, value)
    }

    /** Calls the named method of [view] that takes a float, with [value]. */
    @JvmStatic
    fun setAlphaAnimated(bytes: ByteArray, key: Int, view: View, value: Float) {
        val method = view.javaClass.getMethod(StringDecoder.decode(bytes, key), Float::class.javaPrimitiveType)
        method.invoke(view, value)
    }

    /** Calls the named method of [resources] that takes no argument, and gives the display metrics it returns. */
    @JvmStatic
    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics =
        resources.javaClass.getMethod(StringDecoder.decode(bytes, key)).invoke(resources) as DisplayMetrics
}
