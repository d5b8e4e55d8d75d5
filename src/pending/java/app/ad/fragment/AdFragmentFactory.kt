package app.ad.fragment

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
        // strings are stored xor-chained: each byte is xored with the one before it, the first with a key
        private val TAG = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 37).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun createFragment(cfg: ConfigItem, cb: HostCallback): Fragment {

        val labelBytes = byteArrayOf()
        for (i in 9 downTo 1) {
            labelBytes[i] = (labelBytes[i].toInt() xor labelBytes[i - 1].toInt()).toByte()
        }
        labelBytes[0] = (labelBytes[0].toInt() xor 245).toByte()
        val displayLabel = String(labelBytes, Charsets.UTF_8)

        val path = host.buildFlowPath()

        val tagBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (tagBytes[0].toInt() xor 231).toByte()
        val tagValue = String(tagBytes, Charsets.UTF_8)

        val statusConsumer = FlowStatusConsumer(path)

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


        adb.setBounds(
            DimenUtils.defaultMargin(),
            DimenUtils.defaultMargin(),
            DimenUtils.defaultMargin(),
            DimenUtils.defaultMargin()
        )
        adb.visible = true
    }
}
