package app.security.outline.support.calls

import app.config.EventDispatcher
import app.security.crypto.StringDecoder

/**
 * Shared call sequences of the event and toString code: an event's parameter map that starts with
 * one decoded key, sending an event (decoded name) to the analytics hub, and finishing a builder.
 */
object OutlinedCalls {

    /** A new parameter map holding [value] under the decoded key. */
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(StringDecoder.decode(bytes, key) to value)

    @JvmStatic fun prepareParams(bytes: ByteArray, key: Int, value: String) = createParams(bytes, key, value)
    @JvmStatic fun createFailureParams(bytes: ByteArray, key: Int, value: String) = createParams(bytes, key, value)

    /** Sends the event with the decoded name and [params] through [dispatcher]. */
    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, String>) {
        dispatcher.onEvent(StringDecoder.decode(bytes, key), params)
    }

    @JvmStatic fun dispatchFailure(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: Map<String, String>) =
        dispatch(bytes, key, dispatcher, params)

    /** Appends the decoded text to [builder] and returns the builder's text. */
    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        StringDecoder.appendDecoded(bytes, key, builder)
}
