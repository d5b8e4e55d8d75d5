/*
 * Gives one shared editor for the private "openapi_pref" preferences; both the preferences and the
 * editor are created on first use.
 */
package app.openapi.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util.CoroutineUtils
import app.openapi.core.common.env.AppHolder

object OpenApiPrefs {

    private val sharedPrefs: Lazy<SharedPreferences> = CoroutineUtils.lazyValue {
        AppHolder.CONTEXT.getSharedPreferences("openapi_pref", Context.MODE_PRIVATE)
    }
    private val editor: Lazy<SharedPreferences.Editor> = CoroutineUtils.lazyValue {
        sharedPrefs.value.edit()
    }

    /**
     * Returns the same Editor each time, so edits from all callers collect there until one of them
     * commits or applies.
     */
    fun editor(): SharedPreferences.Editor = editor.value
}
