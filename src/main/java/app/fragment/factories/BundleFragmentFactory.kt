package app.fragment.factories

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.deeplink.callback.LinkCallback
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import app.lock.battery.BatteryChargeFragment as LockScreenFragment
import ads.report.codes.RemoteConfig
import app.security.crypto.StringDecoder
import ui.dialog.DialogConfigBuilder

class BundleFragmentFactory(args: FlowArgs) : FragmentProvider {

    override fun createFragment(item: RemoteConfig.ConfigItem, linkCallback: LinkCallback): Fragment {
        val bundle = Bundle()
        bundle.putBoolean(StringDecoder.decodeString(byteArrayOf(), 141), false)
        val fragment = LockScreenFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun configure(config: DialogConfigBuilder) {
        with(config) {
            radius = 1
            dismissable = false
            visible = true

        }

    }
}
