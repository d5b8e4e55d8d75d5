/*
 * Tracks persisted read access to a content URI and stores a granted URI. On Android R and later,
 * hasPersistedReadPermission looks for a persisted read grant whose URI string equals a decoded
 * constant. On earlier versions it always reports true. persistUriPermission takes a picker
 * result: it first notifies permissionCallback, then saves the returned URI in shared preferences
 * and takes a persistable grant for it.
 */
@file:JvmName("UriPermissionHelper")

package app.storage.files

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * It is invoked with the result flag on every persistUriPermission call, even when the intent
 * carries no URI.
 */
@JvmField
var permissionCallback: ((Boolean) -> Unit)? = null

fun isAndroidROrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

fun hasPersistedReadPermission(context: Context): Boolean {
    if (isAndroidROrLater()) {
        try {
            for (permission in context.contentResolver.persistedUriPermissions) {
                if (permission.isReadPermission &&
                    permission.uri.toString() == KeyedByteDecoder.decode(byteArrayOf(), 222)
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing grant returns false here, and so does any exception thrown while reading the
        // grants, after it is printed.
        return false
    }
    return true
}


@SuppressLint("WrongConstant")
fun persistUriPermission(context: Context, data: Intent?, result: Boolean) {
    permissionCallback?.invoke(result)
    data?.data?.let {
        //持久化Uri以后可用
        context.getSharedPreferences(
            KeyedByteDecoder.decode(byteArrayOf(), 98),
            Context.MODE_PRIVATE
        ).run {
            edit().run {
                putString(Base64Decryptor.decrypt(byteArrayOf(), 121), it.toString())
                apply()
            }
        }
        // Only the read and write bits present in the result intent's flags are requested, because
        // takePersistableUriPermission throws for modes that were not granted.
        context.contentResolver.takePersistableUriPermission(
            it,
            data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }
}
