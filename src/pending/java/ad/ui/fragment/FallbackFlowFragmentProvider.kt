package ad.ui.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.base.common.ui.res.dimen.Dimens
import app.deeplink.callback.LinkCallback
import app.flow.data.remote.EventReporter
import ads.report.codes.RemoteConfig
import ui.dialog.DialogConfigBuilder
import app.flow.route.FragmentProvider
import app.flow.route.FlowArgs

class FallbackFlowFragmentProvider(@JvmField val host: FlowArgs) : FragmentProvider {
    companion object {
        init {
            // Decodes a string at class load; the result is not kept.
            val bytes = byteArrayOf()
            for (i in 13 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 196).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun createFragment(item: RemoteConfig.ConfigItem, callback: LinkCallback): Fragment {
        val args = host.buildFlowPath()
        // Each byte is XOR-chained with the one before it; the first uses a fixed key.
        val eventBytes = byteArrayOf()
        for (i in 19 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 223).toByte()
        EventReporter.report(String(eventBytes, Charsets.UTF_8), args.param)
        val tagBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (tagBytes[0].toInt() xor 231).toByte()
        return AdFragment.createFragment(String(tagBytes, Charsets.UTF_8), FlowPathConsumer(args))
    }

    override fun configure(builder: DialogConfigBuilder) {
        builder.gravity = Gravity.CENTER
        builder.setBounds(Dimens.inset(), Dimens.inset(), Dimens.inset(), Dimens.inset())
        builder.visible = true
    }

}
