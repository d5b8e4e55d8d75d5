/*
 * Configures the UNLOCK scene for FragmentLauncher. Candidates come from the remote config's
 * fourthItems list. FlowFragmentFactory wraps each item in a FragmentProvider, and createFragment
 * asks that provider for a fragment, handing it a callback that ignores readiness.
 */
package app.scenes.unlock

import androidx.fragment.app.Fragment
import ads.report.ConfigProvider
import com.app.core.ads.report.codes.RemoteConfig.ConfigItem
import app.flow.route.FlowFragmentFactory
import app.flow.route.FragmentProvider
import app.ui.host.launch.FragmentLauncher
import app.scenes.stub.NoOpCallback
import app.security.crypto.Base64Decryptor
import com.tz.scenes.impl.common.ScenesEnum

class UnlockScene : FragmentLauncher() {

    override val type: String
        get() = ScenesEnum.UNLOCK.type

    override fun getCandidates(): List<ConfigItem> {
        val config = ConfigProvider.config()?.remoteConfig
        // A missing config and a null list both give an empty list rather than null.
        return config?.fourthItems ?: emptyList()
    }

    override fun createHolder(item: ConfigItem): FragmentProvider {
        val sessionType = this.type
        // The config is read again on each call. autoEnabled holds only when primaryLabel equals
        // the decrypted value.
        val primaryEnabled = ConfigProvider.config()?.remoteConfig?.primaryLabel == Base64Decryptor.decryptBase64(
            byteArrayOf(),
            51
        )

        return FlowFragmentFactory.create(
            FlowFragmentFactory.FlowArgs(
                target = item,
                session = sessionType,
                autoEnabled = primaryEnabled
            )
        )
    }

    override fun createFragment(
        provider: FragmentProvider,
        item: ConfigItem
    ): Fragment {
        // A new NoOpCallback is passed per fragment, so its ready signal is dropped.
        return provider.provide(
            item,
            NoOpCallback()
        )
    }
}
