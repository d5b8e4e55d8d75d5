package app.base.core.common.util.cache

/**
 * One value kept for [ttl] milliseconds from its [timestamp]; [get] gives it while it is fresh and null once
 * it has expired (DeviceInfo keeps its id here for 30 seconds).
 */
class ExpiringCache<T>(val ttl: Long) {
    @Volatile
    var value: T? = null

    @Volatile
    var timestamp: Long = 0L

    fun get(): T? = if (System.currentTimeMillis() - timestamp < ttl) value else null
}
