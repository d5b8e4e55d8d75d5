package com.vellafen.sceneslib.manager.network

/** The current connection: its type, and on Wi-Fi the network's name, the device's address and the access point. */
data class ConnectInfo(
    val networkType: NetworkType,
    val name: String,
    val ipAddress: Int,
    val host: String,
    val bssid: String,
    val gateway: String,
) {
    enum class NetworkType { NOT_CONNECTED, WIFI, MOBILE }
}
