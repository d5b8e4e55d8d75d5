@file:JvmName("LogLevel")

package app.common.util

import android.util.Log

/** The lowest level written to the log; the start-up code asks before logging at a level. */
@JvmField
var logLevel: Int = Log.VERBOSE

fun isLogEnabled(level: Int): Boolean = level >= logLevel
