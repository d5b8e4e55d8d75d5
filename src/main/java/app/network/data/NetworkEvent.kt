package app.network.data

import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * 网络状态变化
 */
data class NetworkEvent(
    val state: NetworkState,
    val enabled: Boolean,
    val code: Int,
    val detail: String
)
