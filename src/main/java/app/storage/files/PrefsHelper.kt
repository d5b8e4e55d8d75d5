/*
 * Wraps one private SharedPreferences file, whose name comes from Base64Decryptor, behind typed
 * getters and setters. The preferences and a single shared editor are both created lazily on first
 * use. They use AppContextHolder's context, so that context must be set before any access. Every
 * write goes through put, which commits synchronously.
 */
package app.storage.files

import android.content.Context
import android.content.SharedPreferences
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

object PrefsHelper {
    val preferences: SharedPreferences by lazy {
        AppContextHolder.getContext().getSharedPreferences(Base64Decryptor.decryptBase64(byteArrayOf(), 166),
            Context.MODE_PRIVATE)
    }
    val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    init {
        // The decoded value is not used; the call only runs once at initialisation.
        StringDecoder.decode(byteArrayOf(), 119)
    }

    fun getString(string: String, default: String = ""): String {
        // A stored null still yields default because of the elvis fallback.
        return preferences.getString(string, default) ?: default
    }

    fun <T> put(key: String, value: T) {
        // Only Int, Long, Boolean, String and Float are written. Any other type falls through with
        // nothing put, yet the commit below still runs.
        when (value) {
            is Int -> {
                editor.putInt(key, value)
            }

            is Long -> {
                editor.putLong(key, value)
            }

            is Boolean -> {
                editor.putBoolean(key, value)
            }

            is String -> {
                editor.putString(key, value)
            }

            is Float -> {
                editor.putFloat(key, value)
            }
        }
        // Because the editor is shared, this commit also writes any pending edits made on it
        // elsewhere.
        editor.commit()
    }

    fun getLong(string: String, default: Long): Long {
        return preferences.getLong(string, default)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        put(key, value)
    }

    fun putLong(key: String, value: Long) {
        put(key, value)
    }
}
