/*
 * Receives one log entry: an android.util.Log priority, a tag, a message and an optional
 * throwable.
 */
package app.image.log

interface LogSink {
    fun log(level: Int, tag: String, message: String, throwable: Throwable?)
}
