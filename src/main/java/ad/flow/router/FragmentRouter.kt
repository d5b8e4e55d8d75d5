/*
 * Supplies the fragment for a flow step. It builds a flow path from the args, dispatches an event
 * with that path's param, then creates an AdFragment whose status callback reports events for the
 * same path. It also lays the dialog out bottom-aligned and dismissable.
 */
package ad.flow.router

import app.security.crypto.StringDecoder
import ad.ui.fragment.AdFragment
import android.view.Gravity
import androidx.fragment.app.Fragment
import ads.report.codes.RemoteConfig.ConfigItem
import app.config.EventDispatcher
import app.deeplink.callback.LinkCallback
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import kotlin.text.Charsets
import ui.dialog.DialogConfigBuilder

class FragmentRouter(
    private val source: FlowArgs
) : FragmentProvider {
    override fun createFragment(
        configItem: ConfigItem,
        callback: LinkCallback
    ): Fragment {
        // The path is built once and shared by the opening event and the FlowPathCallback, so both
        // report the same param.
        val path = source.buildFlowPath()

        val bs = byteArrayOf()
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(bs, 123),
            path.param
        )

        return AdFragment.FACTORY.newInstance(
            placement = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 207),
            onStatus = FlowPathCallback(path)
        )
    }

    override fun configure(config: DialogConfigBuilder) {
        config.gravity = Gravity.BOTTOM
        config.setBounds(0, 0, 0, 0)
        config.dismissable = true
    }
}
