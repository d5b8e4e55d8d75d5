/*
 * Reads remote configuration through the loader's shared instance and exposes its string params
 * map. Single-key lookups return an empty string when nothing is found.
 */
package ads.report

import app.security.crypto.StringDecoder
import app.cache.store2.AppConfigManager as ConfigLoaderProvider

object ConfigProvider {

    var cacheKey: String

    // The key is a hidden string, decoded like every other one.
    init {
        val bs = byteArrayOf()
        cacheKey = StringDecoder.decode(bs, 32)
    }

    fun lookup(key: String): String {
        // A null config, null params and a missing key all give the same empty result.
        return paramsMap()?.get(key) ?: ""
    }

    fun remoteConfig(): RemoteConfig? {
        return ConfigLoaderProvider.instance.configData?.data
    }

    @Synchronized
    fun paramsMap(): Map<String, String>? {
        return remoteConfig()?.params
    }
}
