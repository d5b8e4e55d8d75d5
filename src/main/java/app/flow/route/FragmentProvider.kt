package app.flow.route

import app.deeplink.callback.LinkCallback
import ads.report.codes.RemoteConfig
import androidx.fragment.app.Fragment
import ui.dialog.DialogConfigBuilder

interface FragmentProvider {
    
    /**
     * 根据Session配置创建Fragment
     */
    fun createFragment(
        session: RemoteConfig.ConfigItem,
        callback: LinkCallback
    ): Fragment

    /**
     * 配置DialogConfigBuilder
     */
    fun configure(builder: DialogConfigBuilder)
}
