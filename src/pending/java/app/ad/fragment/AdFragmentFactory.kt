/*
 * Builds the AdFragment for an ad flow step and sets up the dialog that shows it. createFragment
 * decodes a label and a tag and asks the host for a flow path. It wraps that path in a
 * FlowStatusConsumer and passes the fragment both that per-path consumer and the shared
 * StaticStatusConsumer. configure centres the dialog, gives it equal default margins and makes it
 * visible.
 */
package app.ad.fragment

import app.security.crypto.StringDecoder
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.flow.route.FragmentProvider
import app.ad.flow.AdFlowHost
import app.base.callback.HostCallback
import ads.report.codes.ConfigItem
import app.common.util.ui.DimenUtils
import app.ui.dialog.DialogOptions

class AdFragmentFactory(val host: AdFlowHost)
    : FragmentProvider {

    companion object {
        // A hidden string, decoded like every other one
        private val TAG = run {
            val bytes = byteArrayOf()
            StringDecoder.decode(bytes, 37)
        }
    }

    override fun createFragment(cfg: ConfigItem, cb: HostCallback): Fragment {

        val labelBytes = byteArrayOf()
        val displayLabel = StringDecoder.decode(labelBytes, 245)

        // The path is built again on each call, so every fragment gets a consumer bound to its own
        // path.
        val path = host.buildFlowPath()

        val tagBytes = byteArrayOf()
        val tagValue = StringDecoder.decode(tagBytes, 231)

        val statusConsumer = FlowStatusConsumer(path)

        // The arguments bundle is attached empty.
        val args = Bundle()

        return AdFragment().apply {

            adTag    = tagValue
            label    = displayLabel
            flowPath = statusConsumer
            target   = StaticStatusConsumer
            arguments = args
        }
    }

    override fun configure(adb: DialogOptions) {


        adb.gravity = Gravity.CENTER


        // All four bounds get the same default margin value.
        adb.setBounds(
            DimenUtils.defaultMargin(),
            DimenUtils.defaultMargin(),
            DimenUtils.defaultMargin(),
            DimenUtils.defaultMargin()
        )
        adb.visible = true
    }
}
