/*
 * Holds the remote configuration as Gson deserializes it. Each private field is filled from the
 * JSON key named in its annotation, and most fields have a read-only property that returns the
 * field unchanged. Both annotation aliases point to the same SerializedName, so short keys and
 * descriptive keys are handled the same way.
 */
package ads.report

import com.google.gson.annotations.SerializedName as SerializedField
import ads.report.codes.AdCodeIds
import ads.report.codes.AdSwitchConfig
import ads.report.codes.RemoteConfig as CodeConfig
import com.google.gson.annotations.SerializedName as ConfigKey
import ads.report.codes.ItemContainer
import ads.report.codes.NewsAdConfig
import ads.report.codes.BrowserChromeClient as SdkConfig
import com.tz.gg.appproxy.config.bean.WinMsg

class RemoteConfig {

    @SerializedField("params")
    private var paramsField: Map<String, String>? = null

    @SerializedField("msgCfg")
    private var msgConfigField: NewsAdConfig? = null

    @ConfigKey("a")
    private var adSwitchField: AdSwitchConfig? = null

    @ConfigKey("b")
    private var codeRemoteConfigField: CodeConfig? = null

    @ConfigKey("c")
    private var sdkConfigField: SdkConfig? = null

    @SerializedField("winMsg")
    private var winMsgField: List<WinMsg>? = null

    @SerializedField("novCfg")
    private var adCodeIdsField: AdCodeIds? = null

    @ConfigKey("d")
    private var itemContainerField: ItemContainer? = null

    val params: Map<String, String>?
        get() = paramsField

    val sdkConfig: SdkConfig?
        get() = sdkConfigField

    val adSwitchConfig: AdSwitchConfig?
        get() = adSwitchField

    val msgConfig: NewsAdConfig?
        get() = msgConfigField

    val itemContainer: ItemContainer?
        get() = itemContainerField

    val codeRemoteConfig: CodeConfig?
        get() = codeRemoteConfigField

    val winMessages: List<WinMsg>?
        get() = winMsgField

    /**
     * Returns true when any of the four checked sections arrived. The message, window-message,
     * item and ad-code sections are not counted, so a payload holding only those reads as empty.
     */
    fun hasAnyConfig(): Boolean {
        return codeRemoteConfigField != null || sdkConfigField != null || paramsField != null || adSwitchField != null
    }
}
