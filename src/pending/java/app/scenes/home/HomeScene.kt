/*
 * Configures the HOME scene for FragmentLauncher. Candidates come from the remote config's
 * secondItems list. FlowFragmentFactory wraps each item in a FragmentProvider, and createFragment
 * asks that provider for a fragment, handing it a callback that ignores readiness.
 */
package app.scenes.home

import androidx.fragment.app.Fragment
import ads.report.ConfigProvider
import com.app.core.ads.report.codes.RemoteConfig.ConfigItem
import app.flow.route.FlowFragmentFactory
import app.flow.route.FragmentProvider
import app.ui.host.launch.FragmentLauncher
import app.scenes.stub.NoOpCallback
import app.security.crypto.Base64Decryptor
import com.tz.scenes.impl.common.ScenesEnum

class HomeScene : FragmentLauncher() {

    override val type: String
        get() = ScenesEnum.HOME.type

    override fun getCandidates(): List<ConfigItem> {
        val config = ConfigProvider.config()?.remoteConfig
        // A missing config and a null list both give an empty list rather than null.
        return config?.secondItems ?: emptyList()
    }

    override fun createHolder(item: ConfigItem): FragmentProvider {
        val sessionType = this.type
        // The config is read again here rather than cached. autoEnabled is true only when
        // thirdLabel equals the decrypted value.
        val thirdEnabled = ConfigProvider.config()?.remoteConfig?.thirdLabel == Base64Decryptor.decryptBase64(
            byteArrayOf(),
            86
        )

        return FlowFragmentFactory.create(
            FlowFragmentFactory.FlowArgs(
                target = item,
                session = sessionType,
                autoEnabled = thirdEnabled
            )
        )
    }

    override fun createFragment(
        provider: FragmentProvider,
        item: ConfigItem
    ): Fragment {
        // Each fragment gets its own NoOpCallback, so onReady has no effect.
        return provider.provide(
            item,
            NoOpCallback()
        )
    }
}
