package ads.report

import app.cache.store2.ConfigLoaderProvider

object ConfigProvider {

    var cacheKey: String

    // The key is stored chain-XORed: undo the chain from the end, then unmask the first byte.
    init {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (32 xor bs[0].toInt()).toByte()
        cacheKey = String(bs, Charsets.UTF_8)
    }

    fun lookup(key: String): String {
        return paramsMap()?.get(key) ?: ""
    }

    fun remoteConfig(): RemoteConfig? {
        return ConfigLoaderProvider.getInstance().cachedResult()?.data
    }

    @Synchronized
    fun paramsMap(): Map<String, String>? {
        return remoteConfig()?.params
    }
}
