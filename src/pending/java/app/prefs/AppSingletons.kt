/*
 * On first access, lazily creates one shared Gson instance and one private SharedPreferences file,
 * named by decoding AppKeys.key, opened from SafeSDK.context.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.dn.dg.SafeSDK
import com.google.gson.Gson
import app.AppKeys
import app.core.codec.ByteDecoder

// Shared process-wide accessors.
object AppSingletons {
    val gson: Gson by lazy { Gson() }

    val sharedPrefs: SharedPreferences by lazy {
        val ctx = SafeSDK.context
        ctx.getSharedPreferences(
            (AppKeys.key as ByteDecoder).decode(byteArrayOf()),
            Context.MODE_PRIVATE
        )
    }
}
