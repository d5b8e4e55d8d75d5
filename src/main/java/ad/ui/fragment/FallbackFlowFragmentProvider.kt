/*
 * Supplies the flow's dialog content. createFragment builds a flow path from host, reports an
 * event with the path's param, and returns an AdFragment from the factory. That fragment's status
 * callback is a FlowPathConsumer over the same path. configure centres the dialog with equal
 * insets on all four sides and shows it.
 */
package ad.ui.fragment

import app.security.crypto.StringDecoder
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.base.common.ui.res.dimen.Dimens
import app.deeplink.callback.LinkCallback
import app.config.EventDispatcher as EventReporter
import ads.report.codes.RemoteConfig
import ui.dialog.DialogConfigBuilder
import app.flow.route.FragmentProvider
import app.flow.route.FlowArgs

class FallbackFlowFragmentProvider(@JvmField val host: FlowArgs) : FragmentProvider {
    companion object {
        init {
            // Decodes a string at class load; the result is not kept.
            val bytes = byteArrayOf()
            StringDecoder.decode(bytes, 196)
        }
    }

    override fun createFragment(item: RemoteConfig.ConfigItem, callback: LinkCallback): Fragment {
        // The path is built once here, so the event and the FlowPathConsumer below carry the same
        // param.
        val args = host.buildFlowPath()
        // A hidden string, decoded like every other one
        val eventBytes = byteArrayOf()
        EventReporter.report(StringDecoder.decode(eventBytes, 223), args.param)
        val tagBytes = byteArrayOf()
        return AdFragment.FACTORY.newInstance(StringDecoder.decode(tagBytes, 231), FlowPathConsumer(args))
    }

    override fun configure(builder: DialogConfigBuilder) {
        builder.gravity = Gravity.CENTER
        builder.setBounds(Dimens.inset(), Dimens.inset(), Dimens.inset(), Dimens.inset())
        builder.visible = true
    }

}
