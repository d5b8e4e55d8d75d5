package app.network.connectivity

import androidx.lifecycle.Observer
import app.api.response.ApiResponse
import app.security.crypto.StringDecoder as Base64Decryptor

// Asks the monitor to connect as soon as a response arrives
class NetworkChangeListener(@JvmField val monitor: NetworkMonitor) : Observer<ApiResponse<*>?> {
    override fun onChanged(response: ApiResponse<*>?) {
        if (response != null) {
            monitor.connect(Base64Decryptor.decryptBase64(byteArrayOf(), 21))
        }
    }
}
