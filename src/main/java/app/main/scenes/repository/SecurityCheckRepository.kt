package app.main.scenes.repository

import app.network.check.NetworkDataImpl
import app.network.data.SceneLandingParams
import app.security.api.HostChecker
import app.security.api.NetworkChecker
import app.network.check.NetworkCheckImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo

/**
 * Repository of the Wi-Fi security check: its data source is the network checker, which reads the
 * current connection; the network state check asks it whether the device is connected. The network
 * check page's scan of the devices on the network goes through its host checker.
 */
class SecurityCheckRepository {

    private val networkChecker: NetworkChecker by lazy { NetworkDataImpl() }

    fun getDataSource(): NetworkChecker = networkChecker

    // the LAN device scan of the network check page
    val checker: HostChecker by lazy { NetworkCheckImpl() }

    // network: the current Wi-Fi entry of the caller (null when none is known)
    suspend fun fetchNetworkState(network: SceneLandingParams?): Boolean {
        val info = networkChecker.getConnectInfo() ?: return false
        return info.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
    }
}
