/*
 * Holds one Gson instance that is created lazily on first access.
 */
package app.gson

import com.google.gson.Gson

object Callback2 {
    private val gson by lazy { Gson() }
}
