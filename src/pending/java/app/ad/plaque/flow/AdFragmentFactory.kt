/*
 * Builds the plaque ad fragment for one remote config item. It derives a flow path from the flow
 * arguments and copies that path's four step ad names, source, key and extra params into popup
 * parameters. It then passes those parameters, together with the wrapped callback, to AdPFragment.
 * configure sets the dialog style, and the nested consumer turns a reported count into a ready
 * signal on the link callback.
 */
package app.ad.plaque.flow

import ads.report.codes.RemoteConfig
import androidx.fragment.app.Fragment
import app.deeplink.callback.LinkCallback
import app.flow.route.IFragmentProvider
import app.flow.route.FlowArgs
import app.media.download.ResultCallback
import app.popup.flow.PopupParams
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import ui.dialog.DialogConfigBuilder

class AdFragmentFactory(private val config: FlowArgs) : IFragmentProvider {
    /**
     * 创建当前任务的 Fragment 实例
     *
     * @param item     远程配置项
     * @param callback 内部回调接口（用于任务完成或初始化状态）
     * @return 对应业务的 Fragment 实例
     */
    override fun createFragment(item: RemoteConfig.ConfigItem, callback: LinkCallback): Fragment {
        // Built once per call and then read for every step name, source, key and params set below.
        val flowPath = config.buildFlowPath()
        // 组装业务参数（状态）
        val params = PopupParams(
            prefixFlag = 100,
            showClose = item.isCloseBlank,
            path = config.path
        ).apply {
            // These four fields are the ones AdPlaqueViewModel.handleStep reads for steps 1 to 4.
            stepAd1 = flowPath.getStepAdName(1)
            stepAd2 = flowPath.getStepAdName(2)
            stepAd3 = flowPath.getStepAdName(3)
            stepAd4 = flowPath.getStepAdName(4)
            from = flowPath.getFrom()
            flowKey = flowPath.getFlowKey()
            this.params = flowPath.getParam()
            enableCache =config.autoEnabled
        }
        return AdPFragment.instance(params, ZeroCountConsumer(callback) )
    }

    /**
     * 构建弹窗样式
     */
    override fun configure(builder: DialogConfigBuilder) {
        builder.radius = 1
        builder.dismissable = true
        builder.visible = false
    }

    private class ZeroCountConsumer(
        private val callback: LinkCallback
    ) : ResultCallback<Int> {
        override fun accept(value: Int) {
            // Fires only for a count of zero or less, so 0 or -1 calls onReady while 3 does
            // nothing; each further non-positive value calls it again.
            if (value <= 0) callback.onReady()
        }
    }

}
