/*
 * Maps a tab type to its label and reports that label as a tracked event through EventDispatcher;
 * SpanHelper here is only an import alias of StringDecoder.
 */
package app.fileuri

import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder

object TabLabels {

    @JvmStatic
    fun labelFor(type: Int): String = when (type) {
        2 -> StringDecoder.decode(byteArrayOf(), 190)
        4 -> StringDecoder.decode(byteArrayOf(), 41)
        else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
    }

    @JvmStatic
    fun showLabel(type: Int) {
        val label = labelFor(type)
        val params = SpanHelper.eventParams(byteArrayOf(), 241, label)
        params.put(StringDecoder.decode(byteArrayOf(), 208), label)
        SpanHelper.trackEvent(byteArrayOf(), 100, EventDispatcher, params)
    }
}
