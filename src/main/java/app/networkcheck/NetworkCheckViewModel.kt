/*
 * Holds screen state for a network check. On creation it reads the current connection from
 * NetworkData into a Resource, which holds the connection info only for Wi-Fi. waitAdLoadEnd polls
 * the adLoadEnded flag until a timeout, and openNetwork launches a device scan that reports to a
 * callback.
 */
package app.networkcheck

import androidx.lifecycle.MutableLiveData
import app.drawing.shape.model.SceneLabel
import app.media.download.Resource
import app.network.data.NetworkData
import app.main.scenes.repository.SecurityCheckRepository as SceneRepository
import app.ui.binding2.BaseViewModel
import app.util.launchScope
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class NetworkCheckViewModel(
    val networkManager: SceneRepository
) : BaseViewModel() {


    companion object {
        private val TAG =
            "oADSoA=="
    }

    val hostResults = MutableLiveData<List<SceneLabel>>()


    val connectInfoResource = MutableLiveData<Resource<ConnectInfo>>()

    internal var adLoadEnded = false
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        // The flag is checked every 100 ms. With a 250 ms timeout, the flag must turn true within
        // about three checks. Otherwise withTimeoutOrNull returns null and the method returns
        // false.
        val withTimeoutOrNull = withTimeoutOrNull(timeout) {
            while (true) {
                if (adLoadEnded) {
                    return@withTimeoutOrNull true
                } else {
                    delay(100)
                }
            }
        }

        return withTimeoutOrNull == true
    }

    // Starts the scan of the connected network's devices; onResult gets its outcome.
    fun openNetwork(onResult: (Boolean) -> Unit) {
        launchScope(this) { ScanWifiDeviceLambda(this, onResult)() }
    }

    init {
        val wifiStateData = NetworkData.instance
        val connectInfo = wifiStateData.connectInfo.value
        val wifiResource =
            if (connectInfo != null) {
                // Both a non-Wi-Fi connection and a null connection get first argument 1, but each
                // gets its own message string.
                if (connectInfo.networkType == ConnectInfo.NetworkType.WIFI) {
                    Resource(
                        0,
                        "oAcpmQ==",
                        connectInfo
                    )
                } else {
                    Resource(1, "oAwqjQ==")
                }
            } else {
                Resource(1, "oAEmtQ==")
            }
        connectInfoResource.value = wifiResource
    }

}
