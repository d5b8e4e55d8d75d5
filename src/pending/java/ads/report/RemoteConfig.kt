package ads.report

import app.json.mapping.annotations.SerializedField
import ads.report.codes.AdCodeIds
import ads.report.codes.AdSwitchConfig
import app.proxy.core.config.remote.bean.CodeConfig
import app.proxy.core.config.remote.bean.ConfigKey
import ads.report.codes.ItemContainer
import ads.report.codes.NewsAdConfig
import ads.report.codes.SdkConfig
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

    fun hasAnyConfig(): Boolean {
        return codeRemoteConfigField != null || sdkConfigField != null || paramsField != null || adSwitchField != null
    }
}
