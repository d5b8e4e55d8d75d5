/*
 * Assembles device info from the lazily built BuildInfoProvider map, an id held in a 30-second
 * ExpiringCache and an app key filtered by the stamp0910 flag. The provider map is computed on
 * first access and then copied into a new HashMap on each call, so callers can change their result
 * without touching the shared map. Any exception while filling is printed, and the partly filled
 * map is still returned.
 */
package app.console.props.callback

import app.di.component.AppComponentHolder
import app.base.core.common.util.cache.ExpiringCache
import app.base.core.common.util.cache.ThemeResolver
import app.security.crypto.StringDecoder
import app.config.AppBootstrap
import app.launch2.LauncherDelegate
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.util.HashMap
import java.util.Locale

object DeviceInfo {
    val cache = ExpiringCache<String>(30 * 1000L) // 30 seconds
    /**
     * The provider is the lazy initializer, so its invoke runs on first read and the same map is
     * reused after that.
     */
    val infoProvider: Map<String, String> by lazy(BuildInfoProvider())
    fun getAppKey(stamp0910: Boolean): String {
        // Returns "" before any key lookup when bootstrap is not ready.
        if (!AppBootstrap.isReady()) return ""

        // 获取应用 key 并转为小写
        val appKey = if (AppBootstrap.initialized) {
            val appKeyRaw = AppComponentHolder.baseAppComponent.rawKey
            ThemeResolver.resolve(appKeyRaw).lowercase(Locale.getDefault())
        } else {
            ""
        }

        // 根据 stamp0910 参数处理
        return if (stamp0910) {
            // true returns the key unfiltered; false keeps it only if it contains one of the two
            // keywords, so a key with neither yields "".
            appKey
        } else {
            // 检查是否包含关键词
            if (appKey.contains(StringDecoder.primaryKeyword()) ||
                appKey.contains(StringDecoder.secondaryKeyword())
            ) {
                appKey
            } else {
                ""
            }
        }
    }

    fun getDeviceInfo(stamp0910: Boolean): HashMap<String, String> {
        val infoMap = HashMap<String, String>()
        try {
            // Copied first so the two entries put below overwrite any provider entry with the same
            // key.
            infoMap.putAll(infoProvider)
            infoMap[KeyedByteDecoder.decode(byteArrayOf(), 82)] = getCachedId()
            infoMap[KeyedByteDecoder.decode(byteArrayOf(), 231)] = getAppKey(stamp0910)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return infoMap
    }

    fun getCachedId(): String {
        val cached = cache.get()
        // An empty cached value counts as a miss, so an empty id is never returned from the cache.
        if (cached.isNullOrEmpty()) {
            // The id depends on LauncherDelegate readiness at refill time and is then reused while
            // the cache entry is fresh.
            val newValue = if (LauncherDelegate.isReady()) {
                Base64Decryptor.decryptBase64(byteArrayOf(), 217)
            } else {
                Base64Decryptor.decryptBase64(byteArrayOf(), 27)
            }
            cache.value = newValue
            cache.timestamp = System.currentTimeMillis()
            return newValue
        }
        return cached
    }
}
