package com.common.lib.core.log.util

import app.log.EventLog

/** Writes an error line to the app's log under its default tag. */
fun logE(msg: String) {
    EventLog.logError(msg)
}
