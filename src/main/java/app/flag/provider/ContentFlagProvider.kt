/*
 * Keeps a per-app on/off flag in a content provider reached through decoded URIs and keyed by the
 * caller's package name. isEnabled reads the flag from the query cursor's extras, and setEnabled
 * writes it with update. Both keep the stored value inverted, so the provider holds true when the
 * feature is off.
 */
package app.flag.provider

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ContentFlagProvider : FlagProvider {
    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 187)
            Base64Decryptor.decrypt(byteArrayOf(), 198)
            KeyedByteDecoder.decode(byteArrayOf(), 37)
        }
    }

    override fun isEnabled(ctx: Context): Boolean {
        val u = Uri.parse(Base64Decryptor.decrypt(byteArrayOf(), 48))
        // When the query returns no cursor, the flag reads as disabled.
        val cursor = ctx.contentResolver.query(
            u,
            null,
            ctx.packageName,
            null,
            null
        ) ?: return false
        // Enabled unless the provider's extras set the flag.
        val flag = cursor.extras?.getBoolean(KeyedByteDecoder.decode(byteArrayOf(), 209)) ?: false
        cursor.close()
        return !flag
    }

    override fun setEnabled(ctx: Context, enabled: Boolean): Boolean {
        val u = Uri.parse(KeyedByteDecoder.decode(byteArrayOf(), 150))
        val cv = ContentValues()
        cv.put(KeyedByteDecoder.decode(byteArrayOf(), 54), ctx.packageName)
        // Stored inverted, matching isEnabled.
        cv.put(Base64Decryptor.decrypt(byteArrayOf(), 59), !enabled)
        val n = ctx.contentResolver.update(u, cv, null, null)
        // Any non-negative row count, including zero rows updated, counts as success.
        return n >= 0
    }
}
