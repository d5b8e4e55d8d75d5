/*
 * Keeps one process-wide HostApi reference, filled by the first trySetHost call.
 */
package app.host

import java.util.concurrent.atomic.AtomicReference

object HostHolder {
    @JvmField
    val host = AtomicReference<HostApi>()

    /**
     * compareAndSet against null lets only the first caller install a host; later calls return
     * false and change nothing.
     */
    @JvmStatic
    fun trySetHost(next: HostApi): Boolean {
        return host.compareAndSet(null, next)
    }
}
