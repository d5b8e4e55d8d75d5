package app.main.scenes.repository

import app.network.check.NetworkDataImpl
import app.network.data.SceneLandingParams
import app.security.api.NetworkChecker
import com.vellafen.sceneslib.manager.network.ConnectInfo

/**
 * Repository of the Wi-Fi security check: its data source is the network checker, which reads the
 * current connection; the network state check asks it whether the device is connected.
 */
class SecurityCheckRepository {

    private val checker: NetworkChecker by lazy { NetworkDataImpl() }

    fun getDataSource(): NetworkChecker = checker

    // network: the current Wi-Fi entry of the caller (null when none is known)
    suspend fun fetchNetworkState(network: SceneLandingParams?): Boolean {
        val info = checker.getConnectInfo() ?: return false
        return info.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
    }
}
