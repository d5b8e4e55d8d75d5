/*
 * Formats log calls and picks a level and tag for each, then hands them to the shared
 * DelegatingLogSink, which may drop them. info and error use the logger's tag. warn uses
 * AdSourceName.platformName and debug uses DirectoryKey.dirName, whatever the logger is. The
 * string overloads take the tag straight from the caller.
 */
package app.image.log

import android.util.Log
import app.config.pipeline.AdSourceName
import app.security.crypto.Base64Decryptor
import app.storage.files.DirectoryKey

open class Logger {

    /**
     * This is the tag for info and error entries; subclasses override it, as DefaultCallback does.
     */
    open val tag: String = Base64Decryptor.decryptBase64(byteArrayOf(), 93)

    // Logs under this logger (callers write LabelledFragment.warn(message, title))
    fun warn(message: String, title: String) = Companion.warn(this, message, title)

    /**
     * Despite being called on a logger, this logs under DirectoryKey.dirName, not this logger's
     * tag.
     */
    fun debug(message: String, title: String) = Companion.debug(this, message, title)

    fun error(message: String, title: String) = Companion.error(this, message, title)

    companion object {

        // @JvmOverloads also gives Java callers a three-argument version without cause. Both
        // versions log at INFO under the logger's tag.
        @JvmStatic
        @JvmOverloads
        fun log(
            instance: Logger,
            message: String,
            title: String,
            cause: Throwable? = null
        ) = info(instance, message, title, cause)

        // The raw-tag variants skip the message-and-title formatting. This one logs at INFO;
        // logError and e below both log at ERROR.
        fun log(tag: String, message: String) {
            DelegatingLogSink.instance.log(Log.INFO, tag, message, null)
        }

        fun logError(tag: String, message: String) {
            DelegatingLogSink.instance.log(Log.ERROR, tag, message, null)
        }

        fun e(tag: String, message: String) {
            DelegatingLogSink.instance.log(Log.ERROR, tag, message, null)
        }

        fun warn(
            instance: Logger,
            message: String,
            title: String,
            cause: Throwable? = null
        ) {
            // The message and title are joined with a comma and no space, so warn(logger, "Load
            // failed", "cover") produces "Load failed,cover".
            DelegatingLogSink.instance.log(
                Log.WARN,
                AdSourceName.platformName,
                "$message,$title",
                null
            )
        }

        fun debug(
            instance: Logger,
            message: String,
            title: String,
            cause: Throwable? = null
        ) {
            DelegatingLogSink.instance.log(
                Log.DEBUG,
                DirectoryKey.dirName,
                "$message,$title",
                null
            )
        }

        fun info(
            instance: Logger,
            message: String,
            title: String,
            cause: Throwable? = null
        ) {
            DelegatingLogSink.instance.log(
                Log.INFO,
                instance.tag,
                "$message,$title",
                null
            )
        }

        fun error(
            instance: Logger,
            message: String,
            title: String,
            cause: Throwable? = null
        ) {
            DelegatingLogSink.instance.log(
                Log.ERROR,
                instance.tag,
                "$message,$title",
                null
            )
        }
    }
}
