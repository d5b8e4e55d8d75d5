package com.vellafen.sceneslib.manager.network

/** A network connection's state, as the network receiver reports it. */
enum class NetworkState { CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR_AUTHENTICATING, UNKNOWN }
