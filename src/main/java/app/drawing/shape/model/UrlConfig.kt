/*
 * Gson-bound holder for four optional URLs, one per network type. Each is filled from the JSON key
 * given in its oooOoOoo annotation, which is an alias of SerializedName. Only wifiUrl can be read
 * from outside, through its getter. equals, hashCode and toString cover all four, and a missing
 * key leaves the field null.
 */
package app.drawing.shape.model

import com.google.gson.annotations.SerializedName as oooOoOoo
import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class UrlConfig {
    /**
     * The private setter means callers can read this value but not assign it. Gson writes the
     * field directly when parsing.
     */
    @oooOoOoo("wifi_url") var wifiUrl: String? = null
        private set
    /**
     * These three have no accessor, so outside code sees them only through equals, hashCode and
     * toString.
     */
    @oooOoOoo("3g_url") private var threeGUrl: String? = null
    @oooOoOoo("4g_url") private var fourGUrl: String? = null
    @oooOoOoo("5g_url") private var fiveGUrl: String? = null
    /**
     * A null URL contributes 0. Folding in declaration order with multiplier 31 keeps the same
     * value in different fields from hashing alike.
     */
    override fun hashCode(): Int =
        (((wifiUrl?.hashCode() ?: 0) * 31 + (threeGUrl?.hashCode() ?: 0)) * 31 + (fourGUrl?.hashCode() ?: 0)) * 31 + (fiveGUrl?.hashCode() ?: 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 40)).append(wifiUrl)
            .append(StringDecoder.decode(byteArrayOf(), 191)).append(threeGUrl)
            .append(StringDecoder.decode(byteArrayOf(), 152)).append(fourGUrl)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 179)).append(fiveGUrl)
        return BuilderDecoder.finishBuilderKeyed(byteArrayOf(-39), 240, builder)
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is UrlConfig && wifiUrl == other.wifiUrl &&
                    threeGUrl == other.threeGUrl && fourGUrl == other.fourGUrl &&
                    fiveGUrl == other.fiveGUrl
                )
    /**
     * Declares no members.
     */
    companion object
}
