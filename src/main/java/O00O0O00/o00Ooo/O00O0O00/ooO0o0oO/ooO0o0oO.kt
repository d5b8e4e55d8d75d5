package O00O0O00.o00Ooo.O00O0O00.ooO0o0oO

import app.security.crypto.StringDecoder

/**
 * A decoder name of the code that calls it by its full name: its string-building members put a hidden
 * string (and the value, where the call passes one) onto the caller's builder through [StringDecoder].
 */
object ooO0o0oO {
    @JvmStatic
    fun OO00(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun oOoo0oOo(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun O0o0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun o00OOOo0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun oOOoo00o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun oo0O00O0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun ooO00o0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun ooOO0oOO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    /** The value and then the closing character go onto the builder, whose text is returned. */
    @JvmStatic
    fun oooOoOOo(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /** Whether a flag value (FinishObserver's finish event) is set; the hidden bytes add nothing to the test. */
    @JvmStatic
    fun ooOOoOOo(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true

    /** Whether a flag value (BaseBindingFragment's finish event) is set; the hidden bytes add nothing to the test. */
    @JvmStatic
    fun oOo0o0oo(bytes: ByteArray, key: Int, value: String?) = StringDecoder.createParams(bytes, key, value)

    @JvmStatic
    fun Ooo0o0O(bytes: ByteArray, key: Int, dispatcher: app.config.EventDispatcher, params: Map<String, String?>) =
        StringDecoder.sendEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun o0OoOo0o(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
}
