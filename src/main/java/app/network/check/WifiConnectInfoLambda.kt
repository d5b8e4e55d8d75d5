package app.network.check

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import app.context.AppContext
import com.vellafen.sceneslib.manager.network.ConnectInfo

/**
 * Reads the current connection into a [ConnectInfo]: its type from the active network and, on Wi-Fi,
 * the connection's name, address and access point. The constructor's values stand for what is not known.
 */
class WifiConnectInfoLambda(
    private val name: String,
    private val ipAddress: Int,
    private val host: String,
    private val bssid: String,
    private val gateway: String,
) {
    operator fun invoke(): ConnectInfo {
        val context = AppContext.context
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        val type = when {
            capabilities == null -> ConnectInfo.NetworkType.NOT_CONNECTED
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectInfo.NetworkType.WIFI
            else -> ConnectInfo.NetworkType.MOBILE
        }
        if (type != ConnectInfo.NetworkType.WIFI) {
            return ConnectInfo(type, name, ipAddress, host, bssid, gateway)
        }
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        val info = wifi.connectionInfo
        @Suppress("DEPRECATION")
        val dhcp = wifi.dhcpInfo
        val ip = info?.ipAddress ?: ipAddress
        return ConnectInfo(
            type,
            info?.ssid?.removeSurrounding("\"") ?: name,
            ip,
            if (ip != 0) addressOf(ip) else host,
            info?.bssid ?: bssid,
            if (dhcp != null && dhcp.gateway != 0) addressOf(dhcp.gateway) else gateway,
        )
    }

    // an IPv4 address that the system gives as an int, lowest byte first
    private fun addressOf(value: Int): String =
        "${value and 0xff}.${value shr 8 and 0xff}.${value shr 16 and 0xff}.${value shr 24 and 0xff}"
}
