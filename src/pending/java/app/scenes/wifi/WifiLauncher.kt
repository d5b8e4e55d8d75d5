/*
 * Supplies Wi-Fi-scene fragments from the config's third item list, using FlowFragmentFactory to
 * build a provider for each item. createFragment asks that provider for the fragment with a
 * callback that does nothing.
 */
package app.scenes.wifi

import ads.report.ConfigProvider
import ads.report.codes.RemoteConfig.ConfigItem
import androidx.fragment.app.Fragment
import app.flow.route.FlowFragmentFactory
import app.flow.route.FragmentProvider
import app.scenes.stub.NoOpCallback
import app.security.crypto.StringDecoder
import app.ui.host.launch.FragmentLauncher
import com.tz.scenes.impl.common.ScenesEnum

class WifiLauncher : FragmentLauncher() {

    override val type: String
        get() = ScenesEnum.WIFI.type

    override val candidates: List<ConfigItem>
        get() = ConfigProvider.get()?.config?.thirdItems ?: emptyList()

    override fun createHolder(it: ConfigItem): FragmentProvider {
        // autoEnabled depends on fifthLabel matching the decoded value. A missing provider or
        // config leaves the label null, so the comparison runs against null.
        val args = FlowFragmentFactory.FlowArgs(
            target = it,
            path = type,
            autoEnabled = ConfigProvider.get()?.config?.fifthLabel== StringDecoder.decrypt(byteArrayOf(), 176),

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
