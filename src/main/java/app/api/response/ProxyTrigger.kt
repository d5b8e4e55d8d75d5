package app.api.response

import com.google.gson.annotations.SerializedName as ConfigKey
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.cache.store2.AppConfigManager as ConfigLoaderProvider
import app.proxy.delay.worker.AppVersionsDailyWorker
import app.proxy.delay.worker.CacheExpiryPolicy
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

data class ProxyTrigger(
    @ConfigKey("type")
    val type: String = "",

    @ConfigKey("mt")
    private val token: String = ""
) {
    // Schedules a refresh worker when the cached response's marker differs from this one.
    fun dispatch() {
        val t = token.toLongOrNull() ?: 0L

        if (t <= 0L) return

        when (type) {
            KeyedByteDecoder.decode(byteArrayOf(), 255) -> {
                if (ConfigLoaderProvider.instance.configData?.msgType != token) {
                    ProxyWorker.schedule(CacheExpiryPolicy::class.java, TimeUnit.SECONDS.toMillis(0L))
                }
            }

            KeyedByteDecoder.decode(byteArrayOf(), 34) -> {
                if (ConfigLoaderProvider.instance.reportConfigData?.msgType != token) {
                    ProxyWorker.schedule(AppVersionsDailyWorker::class.java, TimeUnit.SECONDS.toMillis(0L))
                }
            }
            KeyedByteDecoder.decode(byteArrayOf(), 230) -> {

            }
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(KeyedByteDecoder.decode(byteArrayOf(), 250)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 62)).append(token)
        return StringBuilderDecoder.decode(byteArrayOf(), 154, builder)
    }
}
