/*
 * Builds the flow's fragment through an ARouter route rather than AdFragment's factory. The
 * provider builds the flow path, reports two events and logs the path's flowKey. It then navigates
 * with the path and the session's close-enabled flag attached as extras. configure gives the
 * dialog the same centred, evenly inset layout as FallbackFlowFragmentProvider.
 */
package ad.ui.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.base.common.ui.res.dimen.Dimens
import app.security.crypto.StringDecoder
import app.deeplink.callback.LinkCallback
import app.config.EventDispatcher as EventReporter
import ads.report.codes.RemoteConfig
import ui.dialog.DialogConfigBuilder
import app.flow.route.ad.ui.host.RouteKeys
import app.log.EventLog as LogHolder
import app.flow.route.FragmentProvider
import app.flow.route.FlowArgs
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder as KeyedByteDecoder

class FlowFragmentProvider(@JvmField val host: FlowArgs) : FragmentProvider {

    override fun createFragment(item: RemoteConfig.ConfigItem, callback: LinkCallback): Fragment {
        val flowPath = host.buildFlowPath()
        EventReporter.report(StringDecoder.eventKey(), flowPath.param)
        val bytes = byteArrayOf()
        // Decodes the bytes in place before they are read as text.
        StringDecoder.decodeInPlace(bytes, 55)
        // The logged text is the in-place decoded bytes, then a second decoded string, then the
        // flowKey, then a closing bracket.
        LogHolder.logger().debug(String(bytes, Charsets.UTF_8) + ByteStrings.decode(byteArrayOf(), 213) + flowPath.flowKey + "]")
        val eventBytes = byteArrayOf()
        EventReporter.report(StringCipher.decode(eventBytes, 33, eventBytes, Charsets.UTF_8), flowPath.param)
        // Read from the session and passed as a boolean extra beside the FLOW_PATH extra.
        val enabled = host.session.isCloseEnabled()
        val postcard = Router.getInstance().build(KeyedByteDecoder.decode(byteArrayOf(), 215))
        return postcard
                .withSerializable(RouteKeys.FLOW_PATH, flowPath)
                .withBoolean(ByteStrings.decode(byteArrayOf(), 125), enabled)
                .navigation() as? Fragment
                ?: throw NullPointerException(KeyedByteDecoder.decode(byteArrayOf(), 238))
    }
    override fun configure(builder: DialogConfigBuilder) {
        builder.gravity = Gravity.CENTER
        builder.setBounds(Dimens.inset(), Dimens.inset(), Dimens.inset(), Dimens.inset())
        builder.visible = true
    }
}
