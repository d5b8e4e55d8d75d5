/*
 * Maps an RxJava timestamp in milliseconds to a label made of reportCode, the delay text and a
 * decoded suffix, built in that order in one StringBuilder.
 */
package app.console.props

import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs
import app.security.crypto.StringDecoder as TextAppender
import app.security.crypto.StringDecoder as TextCipher
import app.security.crypto.StringDecoder

/**
 * Builds a label from [reportCode] and [delaySeconds]; the suffix depends on whether the given
 * timestamp lies within the delay.
 */
internal class DelayLabelMapper(
    private val delaySeconds: Long,
    private val reportCode: String
) : Function<Long, String> {
    override fun apply(param: Long): String {
        val tail = if (delaySeconds <= 0L) {
            TextCipher.decrypt(byteArrayOf(), 169)
        } else {
            val nowMs = System.currentTimeMillis()
            // Uses abs, so future timestamps count too; integer division truncates, so 29_999 ms
            // gives 29.
            val deltaSec = abs(nowMs - param) / 1000L
            // With delaySeconds 30 and an age of 12_500 ms, 12 < 30 picks the key-79 suffix;
            // otherwise, and for any delay of 0 or less, the key-169 suffix is used.
            if (deltaSec < delaySeconds) TextCipher.decrypt(byteArrayOf(), 79) else TextCipher.decrypt(byteArrayOf(), 169)
        }
        // The value -1 is shown as decoded text rather than its digits.
        val minutesText = if (delaySeconds != -1L) delaySeconds.toString()
            else StringDecoder.decode(byteArrayOf(-118, -27), 228)
        val builder = StringBuilder()
        builder.append(reportCode)
        TextAppender.appendDecoded(byteArrayOf(), 76, builder, minutesText)
        // Appends the chosen suffix and returns the finished string.
        return TextAppender.appendDecodedAndBuild(byteArrayOf(), 234, builder, tail)
    }
}
