/*
 * Receives system broadcasts and turns them into state held by the shared NetworkData singleton.
 * Every non-null action is logged first through EventLogger. The action then picks one of four
 * branches: reload the Wi‑Fi info list, map a NetworkInfo extra to a NetworkState and post it, map
 * an integer Wi‑Fi state to a WifiState and store it, or post an authentication error with its
 * code. Actions that match no branch end after logging.
 */
package app.network.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.crash.EventLogger
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringCodec
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.run {
            with(action) {
                // A broadcast without an action returns here, so it is neither logged nor posted.
                if (this == null) return

                EventLogger.logError(ByteStrings.decode(byteArrayOf(), 182), StringCodec.decode(byteArrayOf(), 112) + this)
                when (this) {
                    StringCodec.decode(byteArrayOf(), 106) -> {
                        EventLogger.logError(ByteStrings.decode(byteArrayOf(), 184), ByteStrings.decode(byteArrayOf(), 124))
                        // This branch only refreshes the list and posts no state.
                        NetworkData.getInstance().loadWifiInfoList()
                    }

                    ByteStrings.decode(byteArrayOf(), 87) -> {
                        // 网络状态发生改变
                        val networkInfo = getParcelableExtra<NetworkInfo>(StringCodec.decode(byteArrayOf(), 102)) ?: return
                        EventLogger.logError(
                            ByteStrings.decode(byteArrayOf(), 101),
                            StringCodec.decode(byteArrayOf(), 62) + networkInfo.state + ByteStrings.decode(byteArrayOf(), 176) + networkInfo.type
                        )
                        handleNetworkState(networkInfo)
                    }

                    ByteStrings.decode(byteArrayOf(), 194) -> {
                        // The default 4 equals WifiManager.WIFI_STATE_UNKNOWN, so a missing extra
                        // falls to the else branch in handleWifiState and stores
                        // TYPE_WIFI_UNKNOWN.
                        val state = getIntExtra(StringCodec.decode(byteArrayOf(), 105), 4)
                        EventLogger.logError(ByteStrings.decode(byteArrayOf(), 129), ByteStrings.decode(byteArrayOf(), 111) + state)
                        handleWifiState(state)
                    }

                    ByteStrings.decode(byteArrayOf(), 191) -> {
                        // 认证错误
                        val err = getIntExtra(StringCodec.decode(byteArrayOf(), 126), -1)
                        // -1 marks a missing error extra, and nothing is posted then.
                        if (err == -1) return
                        // Both arms post ERROR_AUTHENTICATING with the Wi‑Fi flag true and the raw
                        // code. Only the logged text and the message argument differ. For example,
                        // err = 2 takes this arm and err = 1 takes the else arm.
                        if (err != 1) {
                            EventLogger.logError(ByteStrings.decode(byteArrayOf(), 226), ByteStrings.decode(byteArrayOf(), 51) + err)
                            NetworkData.getInstance().postNetworkState(
                                NetworkState.ERROR_AUTHENTICATING,
                                true,
                                err,
                                ByteStrings.decode(byteArrayOf(), 184)
                            )
                        } else {
                            EventLogger.logError(StringCodec.decode(byteArrayOf(), 169), ByteStrings.decode(byteArrayOf(), 135))
                            NetworkData.getInstance().postNetworkState(
                                NetworkState.ERROR_AUTHENTICATING,
                                true,
                                err,
                                StringCodec.decode(byteArrayOf(), 34)
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun handleNetworkState(networkInfo: NetworkInfo) {
        // Each NetworkInfo.State maps one to one onto NetworkState, except where noted below.
        val networkState = when (networkInfo.state) {
            NetworkInfo.State.CONNECTING -> {
                // 连接中
                NetworkState.CONNECTING
            }
            NetworkInfo.State.DISCONNECTING -> {
                // 断连中
                NetworkState.DISCONNECTING
            }
            NetworkInfo.State.CONNECTED -> {
                // 连接上了
                NetworkData.getInstance().loadConnectInfo()

                NetworkState.CONNECTED
            }
            NetworkInfo.State.DISCONNECTED -> {
                // 断连上了
                NetworkState.DISCONNECTED
            }
            else -> {
                // 未知状态
                NetworkState.UNKNOWN
            }
        }

        // The second argument is true only for TYPE_WIFI networks, so a connected mobile network
        // posts false. Plain state changes carry error code 0.
        NetworkData.getInstance().postNetworkState(networkState, networkInfo.type == ConnectivityManager.TYPE_WIFI, 0, "")
    }

    fun handleWifiState(state: Int) {
        // Each WifiManager state constant logs and maps to the matching WifiState.
        val wifiState = when (state) {
            WifiManager.WIFI_STATE_ENABLED -> {
                EventLogger.logError(ByteStrings.decode(byteArrayOf(), 25), ByteStrings.decode(byteArrayOf(), 114))
                WifiState.TYPE_WIFI_ENABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                // 正在开启
                EventLogger.logError(ByteStrings.decode(byteArrayOf(), 160), ByteStrings.decode(byteArrayOf(), 9))
                WifiState.TYPE_WIFI_ENABLING
            }
            WifiManager.WIFI_STATE_DISABLING -> {
                // 正在关闭
                EventLogger.logError(StringCodec.decode(byteArrayOf(), 104), ByteStrings.decode(byteArrayOf(), 140))
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                EventLogger.logError(ByteStrings.decode(byteArrayOf(), 129), StringCodec.decode(byteArrayOf(), 38))
                WifiState.TYPE_WIFI_DISABLED
            }
            else -> {
                EventLogger.logError(ByteStrings.decode(byteArrayOf(), 72), StringCodec.decode(byteArrayOf(), 95))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }

        // The radio state goes to wifiState and not through postNetworkState, so it is tracked
        // apart from connectivity.
        NetworkData.getInstance().wifiState.update(wifiState)
    }

    companion object {
        @JvmField
        val registered = AtomicBoolean(false)

        init {
            ByteStrings.decode(byteArrayOf(), 95)
        }
    }
}
