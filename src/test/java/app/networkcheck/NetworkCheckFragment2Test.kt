package app.networkcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.drawing.shape.model.ItemParcel
import app.media.download.ResultCallback
import app.network.data.NetworkData
import app.scenes.core.landing.base.impl.NewsListPresenter
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkCheckFragment2Test {

    // The scene registry is one object for the whole run: take this test's scene out again
    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(14)
    }

    // The device is on Wi-Fi with a loopback address (127.0.0.1), given through the connectivity and Wi-Fi
    // shadows, so the LAN scan can only look at 127.0.0.x. The network scene (NewsListPresenter) shows the
    // check page; its title parses a hidden (empty) colour and stops there (the code's own behaviour). Its
    // loop step, which would show the network's name and start the scan, waits on the page's view, which the
    // stop leaves unstarted; the scan that it starts, run through the page's model, takes the page's address:
    // the address pattern is a hidden (empty) string, so the scan takes its own failure branch, probes no
    // address and, after its 8-second wait, reports false with no device found.
    @Test
    fun lanScanOfLoopbackAddressEndsWithNoDevice() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"))
        shadowOf(wifiInfo).setSSID("\"loopback\"")
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifiInfo)
        NetworkData.instance.loadConnectInfo()
        for (i in 0 until 100) {
            if (NetworkData.instance.connectInfo.value?.host == "127.0.0.1") break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("127.0.0.1", NetworkData.instance.connectInfo.value?.host)

        val scene = NewsListPresenter()
        ScenesManager.getInstance().setCustomScenes(14, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
            .setSceneConfig(ItemParcel(14, null, null, null, null))
        scene.showFragmentWithCallback(activity, container, ResultCallback<Boolean> { })
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val page = activity.supportFragmentManager.fragments.filterIsInstance<NetworkCheckFragment2>().single()
        assertNotNull(page.binding.recyclerView)
        val model = page.networkModel
        assertEquals("127.0.0.1", model.connectInfoResource.value?.data?.host)
        var outcome: Boolean? = null
        model.openNetwork { outcome = it }
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS)
        assertEquals(false, outcome)
        assertNull(model.hostResults.value)
    }
}
