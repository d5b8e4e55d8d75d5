/*
 * Holds the mutable share configuration for one app id, with text fields that start empty and are
 * filled in after construction; the nested AppIdBody and AppInfo classes each map a single "appid"
 * JSON key through Gson's SerializedName.
 */
package sdk.share.model

import com.google.gson.annotations.SerializedName as oooOoOoo
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

class AppConfig(
    val appId: String,
) {
    var title: String = ""

    var url: String = ""

    var description: String = ""

    var icon: String = ""

    var summary: String = ""

    var content: String = ""

    var ctaText: String = KeyedByteDecoder.decode(byteArrayOf(), 53)

    /**
     * Stays null until a caller assigns it.
     */
    var appInfo: AppInfo? = null

    companion object {
        // Decoded once when the class is loaded; the results are not kept.
        init {
            KeyedByteDecoder.decode(byteArrayOf(), 2)
            StringDecoder.decode(byteArrayOf(), 51)
            StringDecoder.decode(byteArrayOf(), 55)
        }
    }

    /**
     * The field is private, so its value is only reached through Gson or the generated equals,
     * hashCode and toString.
     */
    data class AppIdBody(
        @oooOoOoo("appid")
        private val appId: String? = null
    )

    data class AppInfo(@oooOoOoo("appid") val appId: String? = null)

}
