package app.util.StringDecoder.DimensionUtils

import app.config.EventDispatcher
import app.security.crypto.StringDecoder

// Hidden-string helpers of the tabs: they hand the bytes on to StringDecoder and build or send events.
object SpanHelper {

    // the hidden text and then the value go onto the builder
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        StringDecoder.appendDecoded(bytes, key, builder, value)

    // event parameters holding the value under the hidden name
    fun paramsWith(bytes: ByteArray, key: Int, value: String?): MutableMap<String, String?> =
        mutableMapOf(StringDecoder.decode(bytes, key) to value)

    // sends the event of the hidden name with its parameters through the dispatcher
    fun sendEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, String?>) {
        dispatcher.trackWithParams(StringDecoder.decode(bytes, key), params.mapValues { it.value ?: "" })
    }
}
