package app.security.crypto

import android.view.View

/**
 * The one decoder behind every hidden string of the app. It applies no key and hands the bytes back
 * as they are, as a String; the other decoder names of the code point here, under the member names
 * that their calls use.
 */
object StringDecoder {

    // names that the calls put between a decoder's name and its member
    @JvmField val StringDecoder = this
    @JvmField val KeyedByteDecoder = this
    @JvmField val ByteStringDecoder = this
    @JvmField val Base64Decryptor = this

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decryptBase64(bytes: ByteArray, key: Int): String = app.security.crypto.Base64Decryptor.decryptBase64(bytes, key)

    @JvmStatic fun decode(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decodeString(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decodeString8(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptString(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptKeyed(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptDescQ(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun decryptXor(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun xorDecode(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun fromHexadecimal(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun string(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun getString(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun toStr(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun StringDecoder(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun base64decode(bytes: ByteArray, key: Int) = decryptBase64(bytes, key)
    @JvmStatic fun base64Decrypt(bytes: ByteArray, key: Int) = decryptBase64(bytes, key)

    // Event calls whose parameter key or event name is a hidden string (app.analytics.EventTracker)
    @JvmStatic fun createParams(bytes: ByteArray, key: Int, value: String?): MutableMap<String, String?> =
        mutableMapOf(decrypt(bytes, key) to value)
    @JvmStatic fun buildParams(bytes: ByteArray, key: Int, value: String?) = createParams(bytes, key, value)
    @JvmStatic fun sendEvent(bytes: ByteArray, key: Int, dispatcher: app.config.EventDispatcher, params: Map<String, String?>) =
        dispatcher.trackWithParams(decrypt(bytes, key), params.mapValues { it.value.orEmpty() })
    @JvmStatic fun sendTracked(bytes: ByteArray, key: Int, dispatcher: app.config.EventDispatcher, params: Map<String, String?>) =
        sendEvent(bytes, key, dispatcher, params)

    // Calls that hand over a hidden string without a key (as chars, or as bytes): handed back as they are.
    @JvmStatic fun decode(chars: CharArray): String = String(chars)
    @JvmStatic fun forText(bytes: ByteArray, key: Int, view: android.widget.TextView): StringBuilder = newBuilder(bytes, key, view)
    @JvmStatic fun decode(text: String): String = text
    @JvmStatic fun decryptBase64(bytes: ByteArray): String = decryptBase64(bytes, 0)
    // A call that hands over no hidden bytes at all (the flow page's event key): there is nothing to hand back.
    @JvmStatic fun eventKey(): String = ""
    // A call that decodes the caller's bytes in place: the decoder applies no key, so the bytes stay as they are.
    @JvmStatic fun decodeInPlace(bytes: ByteArray, key: Int) {
        decode(bytes, key)
    }
    // A call that decodes the hidden bytes into the caller's buffer and reads the buffer as text in a charset:
    // the decoder applies no key, so the buffer gets the bytes as they are.
    @JvmStatic fun decode(bytes: ByteArray, key: Int, buffer: ByteArray, charset: java.nio.charset.Charset): String {
        bytes.copyInto(buffer)
        return String(buffer, charset)
    }
    @JvmStatic fun decodeString(bytes: ByteArray, key: Int, buffer: ByteArray, charset: java.nio.charset.Charset) = decode(bytes, key, buffer, charset)

    // String building around a hidden string, as the calls hand it over: the decoded text goes onto
    // the end of the caller's builder (then the value, where the call passes one), and the builder's
    // text is returned; the caller goes on with the same builder or takes the text.

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(decode(bytes, key)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(decode(bytes, key)).append(value).toString()

    @JvmStatic fun decode(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendSuffixAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendTail(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendTailAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendUnitAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun buildWithTail(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun decryptAppend(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun finish(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun finishBuilderKeyed(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun finishDecodedField(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun toDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)

    @JvmStatic fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedFlag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecryptedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecryptedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendNextField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendLabelAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendLabeledInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendLabeledValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendPrefixAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendWithFlag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun decodeWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun decodeAndConcat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendKeyedDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)

    // Plain builder step (no decoding): appends a value and a closing character, returns the text.
    @JvmStatic fun appendToString(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
    @JvmStatic fun appendAndClose(builder: StringBuilder, value: Any?, end: Char) = appendToString(builder, value, end)

    // A new builder that starts with the decoded text, for the text of the view that the call names.

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View?): StringBuilder = StringBuilder(decode(bytes, key))

    @JvmStatic fun create(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)
    @JvmStatic fun decrypt(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)
    @JvmStatic fun prefixBuilder(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)
    @JvmStatic fun labelBuilder(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)

    // Whether a flag value (a scene page's ad-loaded flag) is set; the hidden bytes add nothing to the test.
    @JvmStatic fun isTrue(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value == true
    @JvmStatic fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    @JvmStatic fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun buildSelection(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun createBuilder(text: String): StringBuilder = newBuilder(text)

    // Whether a media row's file path names a file that is there (MediaStoreHelper's row reader).
    @JvmStatic fun isValidPath(path: String): Boolean = java.io.File(path).exists()

    // Builder and map steps around a hidden string (scene size labels and visit events): a builder
    // that starts with a plain text; the decoded text then a value onto a builder; a new parameter
    // map that holds the value under the decoded key.
    @JvmStatic fun builderOf(text: String): StringBuilder = StringBuilder(text)
    @JvmStatic fun builderOf(text: String, separator: Char): StringBuilder = StringBuilder(text).append(separator)
    @JvmStatic fun newBuilder(text: String): StringBuilder = StringBuilder(text)
    @JvmStatic fun appendDecodedThen(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun decodedMapOf(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(decode(bytes, key) to value)

    // Span steps that sit beside the decoder in the scene texts: colour, and typeface style, of a highlighted range.
    @JvmStatic fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, flags)
    @JvmStatic fun setForegroundSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)
    @JvmStatic fun setStyleSpan(style: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) =
        text.setSpan(android.text.style.StyleSpan(style), start, end, flags)

    // Document cleaner: event calls under other names (the same forms as createParams and sendEvent), and the
    // display metrics of resources read through a hidden member name (tab popup offset).
    @JvmStatic fun eventParams(bytes: ByteArray, key: Int, value: String?) = createParams(bytes, key, value)
    @JvmStatic fun trackEvent(bytes: ByteArray, key: Int, dispatcher: app.config.EventDispatcher, params: Map<String, String?>) =
        sendEvent(bytes, key, dispatcher, params)
    @JvmStatic fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: app.config.EventDispatcher, params: Map<String, String?>) =
        sendEvent(bytes, key, dispatcher, params)
    @JvmStatic fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: android.content.res.Resources): android.util.DisplayMetrics =
        com.support.reflect.invoke.ResourcesInvoker.displayMetrics(bytes, key, resources)

    // Junk rules: a rule row's path text read through a decoder name (applies no key, hands the text back as it is),
    // and the rule table's column names read through another.
    @JvmStatic fun clean(text: String): String = decode(text)
    @JvmStatic fun decodeColumnName(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    // Cache-folder scan: a path builder that starts with a folder, the decoded text onto it, and a path with a separator.
    @JvmStatic fun buildPath(text: String): StringBuilder = builderOf(text)
    @JvmStatic fun decodeWith(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun appendSeparator(text: String, separator: Char): StringBuilder = builderOf(text, separator)
    // Network check page: its subtitle builder and device count text under other names (the same forms as
    // newBuilder, appendDecoded), and its list's adapter read through a hidden member name.
    @JvmStatic fun builderFrom(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)
    @JvmStatic fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun toText(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun resolve(bytes: ByteArray, key: Int, view: androidx.recyclerview.widget.RecyclerView): androidx.recyclerview.widget.RecyclerView.Adapter<*>? = view.adapter
    // The keywords that DeviceInfo looks for in the app key: hidden strings that the calls hand over no bytes for,
    // so they come back empty like the other hidden strings.
    @JvmStatic fun primaryKeyword(): String = decrypt(byteArrayOf(), 0)
    @JvmStatic fun secondaryKeyword(): String = decrypt(byteArrayOf(), 0)
    // Battery popup page: its tip text under other names (the same form as appendDecoded), and two texts put together.
    @JvmStatic fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun join(first: String, second: String): String = first + second
    // Charger-unplugged popup: the builder step that ends its remaining-time text (the same form as appendToString).
    @JvmStatic fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char) = appendToString(builder, value, end)
    // WeChat/QQ junk and useless-APK popups: their size and count texts under other names (the same forms as appendDecoded).
    @JvmStatic fun appendTitleText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendMessageText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?) = appendDecoded(bytes, key, builder, value)
    @JvmStatic fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun readDecoded(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    @JvmStatic fun readDecodedAlt(bytes: ByteArray, key: Int, builder: StringBuilder) = appendDecoded(bytes, key, builder)
    // Task-list popup page: its status builders, its list's adapter and its result flag under other names
    // (the same forms as newBuilder, resolve and isTrue).
    @JvmStatic fun newTextBuilder(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)
    @JvmStatic fun createTextBuilder(bytes: ByteArray, key: Int, view: View?) = newBuilder(bytes, key, view)
    @JvmStatic fun adapterOf(bytes: ByteArray, key: Int, view: androidx.recyclerview.widget.RecyclerView) = resolve(bytes, key, view)
    @JvmStatic fun booleanOf(bytes: ByteArray, key: Int, value: Boolean?): Boolean = isTrue(bytes, key, value)
    // Weather models: the error-branch message and the forecast summary read through other decoder names
    // (the same forms as decrypt and decode(text)).
    @JvmStatic fun luhnDecryptor(bytes: ByteArray, key: Int) = decrypt(bytes, key)
    @JvmStatic fun toSummary(text: String): String = decode(text)
    // The signature check's receiver form of decode (`byteArrayOf().decode(key)` inside `StringDecoder.run`)
    @JvmName("decodeReceiver") fun ByteArray.decode(key: Int): String = decode(this, key)
}
