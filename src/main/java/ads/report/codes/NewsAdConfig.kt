/*
 * Holds news-ad settings that Gson reads from JSON. Because the class has a no-argument
 * constructor, keys missing from the JSON keep their initializer values. Numeric settings are
 * stored as strings, with defaults from StringDecoder, and are parsed by getters that fall back to
 * fixed numbers when parsing fails. sdkType is compared with two decoded strings to classify the
 * SDK type.
 */
package ads.report.codes

import com.google.gson.annotations.SerializedName as oooOoOoo
import app.security.crypto.StringDecoder as TextDecoder
import sdk.share.model.AppConfig.AppIdBody
import sdk.share.model.AppConfig.AppInfo
import com.google.gson.annotations.SerializedName as ConfigAlias
import app.security.crypto.StringDecoder

class NewsAdConfig {

    /**
     * The only field here with a public setter, so callers can override the parsed value.
     */
    @oooOoOoo("sdkType")
    var sdkType = ""

    @oooOoOoo("appid")
    var appId = ""
        private set

    @oooOoOoo("code")
    var code = ""
        private set

    @oooOoOoo("baidu")
    var baiduConfig: AppInfo? = null
        private set

    @oooOoOoo("tt")
    private var ttConfig: AppIdBody? = null

    @oooOoOoo("appkey")
    var appKey = ""
        private set

    @oooOoOoo("useNewsAd")
    private var useNewsAd: String = TextDecoder.decrypt(byteArrayOf(), 85)

    fun isUseNewsAd(): Boolean {
        // A value that is not a number maps to 0 and gives false. Both "1" and "01" parse to 1 and
        // give true.
        return (useNewsAd.toIntOrNull() ?: 0) == 1
    }

    @oooOoOoo("list_msg")
    var listMsg = ""
        private set

    @ConfigAlias("s1")
    var s1Value = ""
        private set

    @ConfigAlias("t1")
    var t1Value = ""
        private set

    @oooOoOoo("related_msg")
    var relatedMsg = ""
        private set

    @oooOoOoo("video_back")
    var videoBack = ""
        private set

    @oooOoOoo("video_base")
    var videoBase = ""
        private set

    @oooOoOoo("newsFirstAd")
    private var newsFirstAd: String = TextDecoder.decrypt(byteArrayOf(), 248)

    fun getNewsFirstAd(): Int {
        // Any value that is not an integer, such as "", falls back to 1.
        return newsFirstAd.toIntOrNull() ?: 1
    }

    @oooOoOoo("newsAdInterval")
    private var newsAdInterval: String = TextDecoder.decrypt(byteArrayOf(), 150)

    fun getNewsAdInterval(): Int {
        // Values that cannot be parsed fall back to 3. For example, "5" gives 5 and "x" gives 3.
        return newsAdInterval.toIntOrNull() ?: 3
    }

    @oooOoOoo("newsFont")
    private var newsFont: String = StringDecoder.decryptBase64(byteArrayOf(), 100)

    fun getNewsFont(): Int {
        // Values that cannot be parsed fall back to 1.
        return newsFont.toIntOrNull() ?: 1
    }

    fun isSdkTypeNone(): Boolean {
        // Exact match only. An sdkType matching neither decoded string makes both this check and
        // isSdkTypeOther false.
        return sdkType == StringDecoder.decryptBase64(byteArrayOf(), 229)
    }

    fun isSdkTypeOther(): Boolean {
        return sdkType == TextDecoder.decrypt(byteArrayOf(), 33)
    }

    override fun toString(): String {
        // Prints the raw strings of the three numeric settings, not their parsed or fallback
        // values.
        return TextDecoder.decrypt(byteArrayOf(), 10) + sdkType +
                TextDecoder.decrypt(byteArrayOf(), 203) + appId +
                StringDecoder.decryptBase64(byteArrayOf(), 192) + useNewsAd +
                StringDecoder.decryptBase64(byteArrayOf(), 169) + newsFirstAd +
                TextDecoder.decrypt(byteArrayOf(), 19) + newsAdInterval +
                StringDecoder.decryptBase64(byteArrayOf(), 124) + newsFont + ']'
    }

    companion object {
        // Decodes these strings once at class load; the results are not kept
        init {
            TextDecoder.decrypt(byteArrayOf(), 9)
            StringDecoder.decryptBase64(byteArrayOf(), 222)
            StringDecoder.decryptBase64(byteArrayOf(), 54)
        }
    }
}
