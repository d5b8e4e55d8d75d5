/*
 * Configures the BAT scene for FragmentLauncher. Candidates come from the remote config's
 * seventhItems list. FlowFragmentFactory turns each chosen item into a FragmentProvider, and
 * createFragment asks that provider for a fragment, handing it a callback that does nothing.
 */
package app.scenes.bat

import androidx.fragment.app.Fragment
import app.security.crypto.StringDecoder as KeyedByteDecoder
import ads.report.ConfigProvider
import com.app.core.ads.report.codes.RemoteConfig.ConfigItem
import app.flow.route.FlowFragmentFactory
import app.flow.route.FragmentProvider
import app.ui.host.launch.FragmentLauncher
import app.scenes.stub.NoOpCallback
import com.tz.scenes.impl.common.ScenesEnum

class BatScene : FragmentLauncher() {

    override val type: String
        get() = ScenesEnum.BAT.type

    override fun getCandidates(): List<ConfigItem> {
        val config = ConfigProvider.config()?.remoteConfig
        // A missing config and a null list both give an empty list rather than null.
        return config?.seventhItems ?: emptyList()
    }

    override fun createHolder(item: ConfigItem): FragmentProvider {
        val sessionType = this.type
        // The config is fetched anew on every call. The flag holds only when sixthLabel equals the
        // decoded value.
        val sixthEnabled = ConfigProvider.config()?.remoteConfig?.sixthLabel == KeyedByteDecoder.StringDecoder.decode(
            byteArrayOf(),
            46
        )

        return FlowFragmentFactory.create(
            FlowFragmentFactory.FlowArgs(
                target = item,
                session = sessionType,
                autoEnabled = sixthEnabled
            )
        )
    }

    override fun createFragment(
        provider: FragmentProvider,
        item: ConfigItem
    ): Fragment {
        // A fresh no-op callback is made per fragment, so nothing is notified when the fragment
        // reports it is ready.
        return provider.provide(
            item,
            NoOpCallback()
        )
    }
}
