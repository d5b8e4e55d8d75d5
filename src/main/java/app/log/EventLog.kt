/*
 * Sends every log line to android.util.Log, either under the mutable defaultTag or under the fixed
 * tag of a Logger. The many factory names all build the same kind of Logger, and the many method
 * names map onto the four Log levels i, d, w and e.
 */
package app.log

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * The app's log: named loggers got by tag, and direct calls under a default tag, all written
 * through android.util.Log.
 */
object EventLog {

    /**
     * This is read on each call, not captured, so changing it affects later log, info, debug, warn
     * and logError calls and later default-tag logger() calls.
     */
    var defaultTag: String = "EventLog"

    /** The file log writer that start-up installs (core.framework.log.BaseFileWriter). */
    var writer: Runnable? = null

    /** Guards writers that log outside a Logger (the xlog sink). */
    val lock = ReentrantReadWriteLock()

    /**
     * Returns the object itself, so Java callers can write EventLog.getInstance() in place of
     * EventLog.INSTANCE.
     */
    val instance: EventLog
        get() = this

    /**
     * Each factory makes a new Logger with no caching, so two calls with the same tag give
     * separate objects that write identically.
     */
    fun getLogger(tag: String): Logger = Logger(tag)

    fun create(tag: String): Logger = Logger(tag)

    fun createLogger(tag: String): Logger = Logger(tag)

    fun tag(tag: String): Logger = Logger(tag)

    fun forTag(tag: String): Logger = Logger(tag)

    fun of(tag: String): Logger = Logger(tag)

    fun withTag(tag: String): Logger = Logger(tag)

    /**
     * The default is evaluated at each call, so logger() uses whatever defaultTag holds at that
     * moment.
     */
    fun logger(tag: String = defaultTag): Logger = Logger(tag)

    fun log(msg: String) {
        Log.i(defaultTag, msg)
    }

    fun logMessage(msg: String) {
        Log.i(defaultTag, msg)
    }

    fun debug(msg: String) {
        Log.d(defaultTag, msg)
    }

    fun info(msg: String) {
        Log.i(defaultTag, msg)
    }

    fun warn(msg: String) {
        Log.w(defaultTag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun logError(msg: String) {
        Log.e(defaultTag, msg)
    }

    /**
     * A null throwable is passed through; Log.e then writes only the message.
     */
    fun logException(th: Throwable?, msg: String) {
        Log.e(defaultTag, msg, th)
    }

    /** A logger that writes every line under its tag. */
    class Logger(val tag: String) {

        fun log(msg: String) {
            Log.i(tag, msg)
        }

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun logDebug(msg: String) {
            Log.d(tag, msg)
        }

        fun i(msg: String) = info(msg)

        fun d(msg: String) = debug(msg)

        fun e(msg: String) = error(msg)

        fun w(msg: String) = warn(msg)

        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun logInfo(msg: String) {
            Log.i(tag, msg)
        }

        fun report(msg: String) {
            Log.i(tag, msg)
        }

        fun process(msg: String) {
            Log.i(tag, msg)
        }

        fun setConfigKey(msg: String) {
            Log.i(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }

        fun logWarning(msg: String) {
            Log.w(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }

        fun error(th: Throwable?, msg: String) {
            Log.e(tag, msg, th)
        }

        fun logError(msg: String) {
            Log.e(tag, msg)
        }

        /**
         * Formatting uses the default locale. For example, format "%d of %d" with args 3 and 7
         * logs "3 of 7". A format that does not match its args throws before anything is logged.
         */
        fun errorWithThrowable(th: Throwable, format: String, vararg args: Any?) {
            Log.e(tag, String.format(format, *args), th)
        }

        fun reportError(msg: String) {
            Log.e(tag, msg)
        }

        companion object {
            /**
             * These take the tag per call, for callers without a Logger instance; both log at info
             * level.
             */
            fun log(tag: String, msg: String) {
                Log.i(tag, msg)
            }

            fun logEvent(tag: String, msg: String) {
                Log.i(tag, msg)
            }
        }
    }
}
