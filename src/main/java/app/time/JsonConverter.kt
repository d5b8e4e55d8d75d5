/*
 * Parses a JSON string into a Timestamp, or a subclass chosen by type, using the app's shared Gson
 * instance. A timestamp from an earlier day is reset to the current time. The constructor's json
 * string appears only in the empty-input log message, and the apply argument is what gets parsed.
 */
package app.time

import app.animation.DateUtils
import app.di.component.AppComponentHolder
import app.log.EventLog
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import java.util.function.Function as o0OoOO
import java.lang.reflect.Type

/**
 * Convertit une chaîne JSON en [Timestamp] via Gson et réinitialise
 * le timestamp si le jour a changé.
 */
class JsonConverter<T : Any, R : Any>(
    private val json: String,
    private val type: Type
) : o0OoOO<String?, Timestamp?> {

    /**
     * Returns null for null or empty input, or when fromJson throws.
     */
    override fun apply(s: String?): Timestamp? {
        var result: Timestamp? = null
        try {
            if (s.isNullOrEmpty()) {
                EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 137)).error(ByteStrings.decryptBase64(byteArrayOf(), 66) + json + ByteStrings.decryptBase64(byteArrayOf(), 211))
                return null
            }

            // For the JSON literal null, Gson gives null; isNotToday(null) then returns false, so
            // no reset happens.
            result = AppComponentHolder.baseAppComponent.gson().fromJson(s, type)
            // A timestamp from yesterday is replaced with the current time, while one from earlier
            // today is kept.
            if (DateUtils.isNotToday(result?.timeMillis)) {
                result?.reset()
            }

            EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 137)).info(
                ByteStrings.decryptBase64(byteArrayOf(), 134) +
                    (result?.javaClass?.simpleName ?: ByteStrings.decryptBase64(byteArrayOf(), 194)) +
                    ByteStrings.decryptBase64(byteArrayOf(), 38) + result?.timeMillis
            )
            EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 137)).debug(ByteStrings.decryptBase64(byteArrayOf(), 93) + result?.toString())

        } catch (e: Exception) {
            // This returns whatever result holds: null if parsing failed, or the parsed object if
            // a later logging step threw.
            EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 137)).error(ByteStrings.decryptBase64(byteArrayOf(), 129) + e.message)
            // On renvoie null si erreur de parsing.
            return result
        }
        return result
    }
}
