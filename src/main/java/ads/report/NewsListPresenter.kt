/*
 * Reads one remote param as a float and returns the fallback when the value is missing or is not a
 * valid number.
 */
package ads.report

import app.security.crypto.Base64Decryptor

object NewsListPresenter {

    fun lookup(key: String): String {
        return ConfigProvider.paramsMap()?.get(key) ?: ""
    }

    fun readFloat(fallback: Float = 1.0f): Float {
        val raw = lookup(Base64Decryptor.decryptBase64(byteArrayOf(), 33))
        return raw.toFloatOrNull() ?: fallback
    }
}
