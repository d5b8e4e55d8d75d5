package app.fragment.guards

import androidx.fragment.app.Fragment
import app.security.crypto.Base64Decryptor
import app.deeplink.callback.LinkCallback
import app.deeplink.pool.DeeplinkManager
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import com.tz.gg.pipe.AdsException
import ads.report.codes.RemoteConfig
import app.security.crypto.StringDecoder
import ui.dialog.DialogConfigBuilder

class GuardedFragmentFactory(args: FlowArgs) : FragmentProvider {

    override fun createFragment(item: RemoteConfig.ConfigItem, linkCallback: LinkCallback): Fragment {
        synchronized(DeeplinkManager) {
            Base64Decryptor.decryptBase64(byteArrayOf(), 192)
        }
        // No fragment is ever built here; every request fails.
        throw AdsException(
            63,
            StringDecoder.decodeString(byteArrayOf(), 253)
        )
    }

    override fun configure(config: DialogConfigBuilder) {
        with(config) {
            visible = false

        }

    }
}
