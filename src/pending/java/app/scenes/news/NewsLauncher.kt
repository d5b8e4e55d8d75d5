/*
 * Supplies news-scene fragments built from the first item list of the remote config, which is
 * empty when no config is loaded. For each item, createHolder rewrites the item's label and builds
 * a FragmentProvider through FlowFragmentFactory. createFragment then asks that provider for the
 * fragment and passes a callback that does nothing. The new label is chosen from decoded strings,
 * based on the item's current label and on whether the active network reports a usable transport.
 */
package app.scenes.news

import ads.report.ConfigProvider
import ads.report.codes.RemoteConfig.ConfigItem
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.fragment.app.Fragment
import app.di.component.AppComponentHolder
import app.flow.route.FlowFragmentFactory
import app.flow.route.FragmentProvider
import app.scenes.stub.NoOpCallback
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import app.ui.host.launch.FragmentLauncher
import com.tz.scenes.impl.common.ScenesEnum

class NewsLauncher : FragmentLauncher() {

    override val type: String
        get() = ScenesEnum.NEWS.type

    override val candidates: List<ConfigItem>
        get() = ConfigProvider.get()?.config?.firstItems ?: emptyList()

    override fun createHolder(it: ConfigItem): FragmentProvider {

        // This default title is kept when the label equals the first decoded value or when no
        // connection is found.
        var title = ByteStrings.base64Decrypt(byteArrayOf(), 90)
        // The label is only replaced while a network connection is available
        if (it.label != ByteStrings.base64Decrypt(byteArrayOf(), 221)){
            val appComponent = AppComponentHolder.get()
            val context = appComponent.context()

            // This stays false if the connectivity lookup throws, so the default title is kept.
            var hasInternet = false
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From Android 10 (Q), the active network's capabilities are checked for cellular,
                // Wi-Fi or Ethernet; a null network or null capabilities counts as offline. Older
                // versions read activeNetworkInfo instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = cm.activeNetwork
                    val capabilities = cm.getNetworkCapabilities(network)
                    hasInternet = capabilities?.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } else {
                    hasInternet = cm.activeNetworkInfo?.isConnected == true
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            if (hasInternet){
                // Among connected cases, a label that matches this decoded value gets one title,
                // and every other label gets the second.
                title = if (it.label == StringDecoder.decrypt(byteArrayOf(), 178)) {
                    StringDecoder.decrypt(byteArrayOf(), 3)
                } else {
                    ByteStrings.base64Decrypt(byteArrayOf(), 194)
                }
            }
        }
        // The passed item itself is changed before the flow arguments are built, so the provider
        // sees the rewritten label.
        it.label = title

        val args = FlowFragmentFactory.FlowArgs(
            target = it,
            path = type,
        )

        return FlowFragmentFactory.create(args)
    }

    override fun createFragment(
        holder: FragmentProvider,
        it: ConfigItem
    ): Fragment {
        // The holder is the provider that createHolder returned for this same item.
        return holder.create(it, NoOpCallback())
    }

}
