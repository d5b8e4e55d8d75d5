package app.fragment.factories

import androidx.fragment.app.Fragment
import app.deeplink.callback.LinkCallback
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import app.lock.battery.BatteryChargeFragment
import ads.report.codes.RemoteConfig
import ui.dialog.DialogConfigBuilder

class PlainFragmentFactory(args: FlowArgs) : FragmentProvider {

    override fun createFragment(item: RemoteConfig.ConfigItem, linkCallback: LinkCallback): Fragment {
        return BatteryChargeFragment()
    }

    override fun configure(config: DialogConfigBuilder) {
        with(config) {
            radius = 1
            dismissable = false
            visible = true

        }

    }
}
