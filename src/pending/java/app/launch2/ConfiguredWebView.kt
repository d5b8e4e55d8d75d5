/*
 * Localized string callable built from the context, a fixed decryptBase64 key and defaultValue,
 * which is empty unless given.
 */
package app.launch2

import android.content.Context
import app.security.crypto.Base64Decryptor.decryptBase64

internal class ConfiguredWebView(context: Context, defaultValue: String = "") :
    LocalizedStringCallable(context, decryptBase64(ByteArray(0), 106), defaultValue)
