package app.network.connectivity

import androidx.lifecycle.Observer
import app.media.download.Resource

// Asks the monitor to connect as soon as a resource arrives
class NetworkStateListener(@JvmField val monitor: NetworkMonitor) : Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        if (resource != null) {
            monitor.connect(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 0x23))
        }
    }
}
