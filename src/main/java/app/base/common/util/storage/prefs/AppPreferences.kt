package app.base.common.util.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.storage.files.AppContextHolder

/** The app's own flags (the start-up permission records), kept in their own SharedPreferences file. */
object AppPreferences {
    private val preferences: SharedPreferences by lazy {
        AppContextHolder.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
