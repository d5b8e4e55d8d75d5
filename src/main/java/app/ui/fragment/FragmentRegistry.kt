/*
 * Shared registry, reached through getInstance, that keeps named FragmentEntry objects in a
 * mutable map beside an observable holder of a Resource wrapping AppConfig. addListener stores the
 * entry for a key and returns the registry so calls can be chained, and getListener reads it back.
 * getCurrentListener returns the data of the holder's current Resource, or null when there is
 * none.
 */
package app.ui.fragment

import app.media.download.Resource
import sdk.share.model.AppConfig
import sdk.share.model.ShareListener as FragmentEntry
import app.security.crypto.StringDecoder
import app.util.CoroutineUtils
import androidx.collection.ArrayMap as CompactMap
import support.state.ValueHolder as ObservableValue
import support.state.StateStore

class FragmentRegistry {

    companion object {
        private val lazyInstance: Lazy<app.ui.fragment.FragmentRegistry> =
            CoroutineUtils.lazyOf { app.ui.fragment.FragmentRegistry() }

        init {
            StringDecoder.decode(byteArrayOf(), 47)
        }

        fun getInstance(): app.ui.fragment.FragmentRegistry = lazyInstance.value
    }

    val listeners: ObservableValue<Resource<AppConfig>> = ObservableValue()

    init {
        // 读取共享状态，结果不使用
        StateStore.getInstance().floatValue
    }

    var cacheEnabled: Boolean = true
    var timeoutMillis: Long = 180000
    var poolSize: Int = 1
    var threadCount: Int = 3
    /**
     * Keys are unique, so a second addListener with the same key replaces the earlier entry.
     */
    var entries: MutableMap<String, FragmentEntry> = CompactMap()
    var enabled: Boolean = false

    /**
     * 注册方法。
     *
     * @return 当前注册表
     */
    fun addListener(key: String, value: FragmentEntry): FragmentRegistry {
        entries[key] = value
        return this
    }
    fun getListener(key: String): FragmentEntry? {
        return entries[key]
    }


    /**
     * get方法。
     *
     * @return AppConfig 应用配置数据
     */
    fun getCurrentListener(): AppConfig? {
        val current: Resource<AppConfig>? = listeners.getCurrent()
        return if (current == null) {
            null
        } else current.data
    }
}
