/*
 * Keeps app-wide network state in observable holders that callers reach through one lazily created
 * instance. Creating the instance starts two background loads, one for connection info and one for
 * a list of entries from the checker. Each load posts its result to its holder when it completes.
 * postNetworkState publishes a NetworkEvent on every call. getCurrentWifi reads the list holder's
 * current value, so it returns null until a non-null list has arrived, or when no entry has
 * showIcon set.
 */
package app.network.data

import support.state.ValueHolder as StateLiveData
import app.network.check.NetworkDataImpl
import app.security.api.NetworkChecker
import app.support.CoroutineSupport
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkData private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: NetworkData by lazy { NetworkData() }
        fun getInstance() = instance
    }

    val connectInfo: StateLiveData<ConnectInfo?> = StateLiveData()
    val wifiState: StateLiveData<WifiState?> = StateLiveData()
    val wifiInfoList:  StateLiveData<List<SceneLandingParams>?> =  StateLiveData()
    val stateChanges: StateLiveData<NetworkEvent?> = StateLiveData()

    private val repository: NetworkChecker by lazy {
        NetworkDataImpl()
    }
    private val scope: CoroutineScope by lazy {
        CoroutineSupport.createScope()
    }

    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun getCurrentWifi(): SceneLandingParams? {
        return wifiInfoList.getValue()?.firstOrNull {
            it.showIcon
        }
    }

    fun loadWifiInfoList() {
        scope.launch {
            val result = repository.getSecurityChecks()
            // A null result keeps the previously posted list, unlike loadConnectInfo, which posts
            // null as is.
            result?.let {
                wifiInfoList.postValue(it)
            }
        }
    }

    fun loadConnectInfo() {
        scope.launch {
            val result = repository.getConnectInfo()
            connectInfo.postValue(result)
        }
    }

    fun postNetworkState(state: NetworkState, isOpen: Boolean, sdk: Int, current: String) {
        // Only connect and disconnect transitions refresh connection info; other states just
        // publish the event.
        if (state == NetworkState.CONNECTED || state == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        stateChanges.postValue(NetworkEvent(
                state,
                isOpen,
                sdk,
                current,
        ))
    }
}
