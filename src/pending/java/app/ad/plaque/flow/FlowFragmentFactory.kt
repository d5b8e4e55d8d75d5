/*
 * Creates an ad fragment for a config item after mapping the item's label to an ad key and
 * reporting whether an ad is ready for that key. If none is ready, it calls canShow, signals the
 * link callback and throws AdsException 211 instead of returning. Otherwise it returns a
 * PlaqueAdFragment whose observer logs ready, failed and clicked events under the host path and
 * signals the callback on close. One lazily built flow path is shared with every fragment.
 */
package app.ad.plaque.flow

import ads.report.codes.RemoteConfig
import app.flow.route.FlowArgs
import app.config.BrowserChromeClient
import app.config.pipeline.AdLoader
import app.config.pipeline.PipelineConfig
import app.deeplink.callback.LinkCallback
import app.flow.route.FragmentProvider
import app.screen.gate.LookupTable
import app.security.crypto.Base64Decryptor
import app.storage.scan.LogHelperKt
import ad.queue.AdStatusObserver
import ui.dialog.DialogConfigBuilder
import app.security.util.DimensionUtils.SpanHelper
import app.security.crypto.StringDecoder
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException

class FlowFragmentFactory(val host: FlowArgs) : FragmentProvider {
    /**
     * Built from host on first access, then reused by each fragment this factory returns.
     */
    private val flowPath: FlowPath by lazy { host.buildFlowPath() }

    /**
     * Sets a radius of 1 and makes the dialog dismissable but not visible.
     */
    override fun initState(builder: DialogConfigBuilder) {
        builder.run {
            radius = 1
            dismissable = true
            visible = !true
        }
    }

    override fun createFragment(
        item: RemoteConfig.ConfigItem,
        linkCallback: LinkCallback,
    ): Fragment {
        // This key drives the readiness check, the config lookup, the report and the fragment
        // argument.
        val adKey = LookupTable.lookup(item.label)
        val adAvailable = AdLoader.instance.isReady(adKey)
        val pathId = flowPath.flowKey
        val adItem = PipelineConfig.DEFAULT_HOLDER.get().findEntry(adKey)
        // A decoded default replaces the type when the pipeline config has no entry for the key.
        val adFormat = adItem?.type ?: Base64Decryptor.decrypt(byteArrayOf(), 239)
        val loadStatus = if (adAvailable) StringDecoder.decode(byteArrayOf(), 112) else Base64Decryptor.decrypt(byteArrayOf(), 48)
        val cbPhase = Base64Decryptor.decrypt(byteArrayOf(), 83)
        val rawDataMap = SpanHelper.createParams(byteArrayOf(), 95, cbPhase).apply {
            put(StringDecoder.decode(byteArrayOf(), 200), pathId)
            put(Base64Decryptor.decrypt(byteArrayOf(), 21), loadStatus)
            put(Base64Decryptor.decrypt(byteArrayOf(), 72), adKey)
            put(StringDecoder.decode(byteArrayOf(), 93), adFormat)
            put(Base64Decryptor.decrypt(byteArrayOf(), 83), cbPhase)
        }

        // The report goes out before the readiness branch, so it is sent for both outcomes.
        SpanHelper.sendEvent(byteArrayOf(), 253, BrowserChromeClient.Companion, rawDataMap)
        // The callback fires before the throw, so it still runs when no fragment is produced.
        if (!adAvailable) {
            AdLoader.instance.canShow(adKey)
            linkCallback.onReady()
            throw AdsException(211, SpanHelper.buildMessage(byteArrayOf(), 77, SpanHelper.newBuilder(adKey)))
        }

        return PlaqueAdFragment().apply {
            listener = object : AdStatusObserver {
                override fun onReady() {
                    LogHelperKt.logEvent(host.path, mapOf(StringDecoder.decode(byteArrayOf(), 147) to Base64Decryptor.decrypt(byteArrayOf(), 87)))
                }

                override fun onFailed() {
                    LogHelperKt.logEvent(host.path, mapOf(StringDecoder.decode(byteArrayOf(), 128) to StringDecoder.decode(byteArrayOf(), 228)))
                }

                override fun onClicked() {
                    LogHelperKt.logEvent(host.path, mapOf(Base64Decryptor.decrypt(byteArrayOf(), 151) to Base64Decryptor.decrypt(byteArrayOf(), 198)))
                }

                // Closing reuses the same callback as the not-ready path.
                override fun onClosed() {
                    linkCallback.onReady()
                }
            }
            flowPath = this@FlowFragmentFactory.flowPath
            // The fragment reads the ad key from its arguments under argsKey.
            arguments = Bundle().apply { putString(PlaqueAdFragment.argsKey, adKey) }
        }
    }
}
