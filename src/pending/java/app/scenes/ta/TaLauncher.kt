/*
 * Supplies TA-scene fragments from the config's sixth item list. Each provider is built by
 * FlowFragmentFactory with the scene type as its path. createFragment then creates the fragment
 * from that provider with a callback that does nothing.
 */
package app.scenes.ta

import ads.report.ConfigProvider
import ads.report.codes.RemoteConfig.ConfigItem
import androidx.fragment.app.Fragment
import app.flow.route.FlowFragmentFactory
import app.flow.route.FragmentProvider
import app.scenes.stub.NoOpCallback
import app.security.crypto.StringDecoder as ByteStrings
import app.ui.host.launch.FragmentLauncher
import com.tz.scenes.impl.common.ScenesEnum

class TaLauncher : FragmentLauncher() {

    override val type: String
        get() = ScenesEnum.TA.type

    override val candidates: List<ConfigItem>
        get() = ConfigProvider.get()?.config?.sixthItems ?: emptyList()

    override fun createHolder(it: ConfigItem): FragmentProvider {
        // autoEnabled is true only when the config's fourthLabel equals the decoded value. A
        // missing provider or config makes the left side null.
        val args = FlowFragmentFactory.FlowArgs(
            target = it,
            path = type,
            autoEnabled = ConfigProvider.get()?.config?.fourthLabel == ByteStrings.base64Decrypt(byteArrayOf(), 89)
        )
        return FlowFragmentFactory.create(args)
    }

    override fun createFragment(
        holder: FragmentProvider,
        it: ConfigItem
    ): Fragment {
        return holder.create(it, NoOpCallback())
    }

}
