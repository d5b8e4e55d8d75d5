/*
 * Builds a SceneAnimFragment for a flow step from the remote style config. The open delay,
 * lotteUrl and deepLinkUrl are read with defaults, packed into a PopupParams together with the
 * flow path's step ad names, key and params, and passed as a Parcelable argument. With an empty
 * lotteUrl it sets a config key and returns null instead. initDefaults sets a centered,
 * zero-bounds popup that is visible and not dismissable.
 */
package app.flow.ui

import ads.report.ConfigProvider
import ads.report.bean.AdCodes.ConfigItem
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.deeplink.callback.LinkCallback
import app.flow.route.FragmentProvider
import app.flow.route.FlowArgs
import app.popup.flow.PopupParams
import app.popup.window.PopupOptions
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.StringDecoder as ByteStrings

class FlowFragmentFactory(val hostFragment: FlowArgs) : FragmentProvider {

    override fun createFragment(
        rp: ConfigItem,
        link: LinkCallback
    ): Fragment? {
        // 获取流程路径
        val flowPath = hostFragment.buildFlowPath()

        // 获取广告配置
        val config = ConfigProvider.remoteConfig()
        val scene = config?.codes?.styleConfig
        val openDelay = scene?.openDelay

        // A missing or non-numeric openDelay falls back to 5; for example, "3" gives 3 and "x"
        // gives 5.
        val time = openDelay?.let { it.toIntOrNull() } ?: 5
        val lotteUrl = scene?.lotteUrl ?: ""
        val deepLinkUrl = scene?.deepLinkUrl ?: ""
        // 地址为空时不创建Fragment
        if (lotteUrl.isEmpty()) {
            // A config key is recorded before returning null, so the empty-URL case leaves a mark
            // in the config loader.
            ConfigLoader.loadConfig().setConfigKey(ByteStrings.decode(byteArrayOf(), 18))
            return null
        }

        // 创建弹窗参数
        val md = PopupParams(100, rp.isCloseBlank, hostFragment.path)
        with(md) {
            // Step ad names 1 to 4 are copied one by one from the flow path.
            stepAd1 = flowPath.getStepAdName(1)
            stepAd2 = flowPath.getStepAdName(2)
            stepAd3 = flowPath.getStepAdName(3)
            stepAd4 = flowPath.getStepAdName(4)
            from = flowPath.from
            flowKey = flowPath.flowKey
            params = flowPath.param
            // enableCache follows the host's autoEnabled flag, and slotIndex carries the open
            // delay computed above.
            enableCache = hostFragment.autoEnabled
            source = lotteUrl
            extra = deepLinkUrl
            slotIndex = time
        }

        // 创建参数Bundle
        val argsBundle = Bundle().apply {
            // The params travel under a single decoded key, so the fragment has to read them with
            // that same key.
            putParcelable(ByteStrings.decode(byteArrayOf(), 1), md)
        }

        // 创建并返回Fragment
        return SceneAnimFragment().apply {
            arguments = argsBundle
        }
    }

    override fun initDefaults(params: PopupOptions) {
        params.gravity = Gravity.CENTER
        params.setBounds(0, 0, 0, 0)
        params.type = 1
        params.dismissable = false
        params.visible = true
    }
}
