/*
 * Writes info-level log lines only when the app config has debug turned on.
 */
package app.openapi.prefs

import android.util.Log
import app.openapi.core.common.env.AppHolder

object Logger {
    fun log(tag: String, msg: String, e: Throwable? = null) {
        if (AppHolder.config().debug) {
            // A null throwable is passed on as it is, so only the message is logged.
            Log.i(tag, msg, e)
        }
    }
}
