/*
 * Feeds a Wi-Fi state code and a connected NetworkInfo to NetworkStateReceiver, then reads what
 * reaches NetworkData's live data. The values land asynchronously, so each read goes through
 * awaitValue, which keeps idling the main looper.
 */
package app.network.data

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms each round (about 2 s). It
     * returns the first non-null value, or a final read that may still be null.
     */
    private fun <T> awaitValue(read: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return read()
    }

    // The receiver hands Wi-Fi and connection changes to the network state's live data; a connection
    // reloads the connect info, read from the system's active network
    @Test
    fun networkChangesReachTheLiveData() {
        val data = NetworkData.getInstance()
        val receiver = NetworkStateReceiver()

        receiver.handleWifiState(WifiManager.WIFI_STATE_DISABLED)
        assertEquals(WifiState.TYPE_WIFI_DISABLED, awaitValue { data.wifiState.value })

        // Builds a connected Wi-Fi NetworkInfo through the shadow, with type TYPE_WIFI, subtype 0
        // and available true.
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        receiver.handleNetworkState(wifi)
        assertEquals(NetworkEvent(NetworkState.CONNECTED, true, 0, ""), awaitValue { data.stateChanges.value })
        // The type is MOBILE, not the Wi-Fi of the info passed in, because connect info is not
        // taken from the NetworkInfo handed to the receiver.
        assertEquals(ConnectInfo.NetworkType.MOBILE, awaitValue { data.connectInfo.value }!!.networkType)
    }
}
