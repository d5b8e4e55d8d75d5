/*
 * Keeps a cache of native ad adapters grouped by each AdItem's value and hands out the best one on
 * request. acquireAd picks the unlocked cached ad with the highest ecpm. When it finds none, it
 * wraps a ready ADParam from ADManager in a new adapter and stores it in the same cache.
 * getAvailableCount first releases and removes discarded entries, then adds one for a server-ready
 * ad to the number of unlocked cached ads. The shared cache map is reached through the lazily
 * created singleton from getInstance.
 */
package ad.cache

import ad.nativead.render.NativeAdAdapter
import ad.queue.AdItem
import ad.queue.AdSourceList
import ads.config.helper.AdStatusHelper
import app.config.pipeline.AdSourceName
import app.config.pipeline.PipelineConfig
import app.image.log.Logger
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.StringDecoder as DecryptingAppender
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdCache {
    
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one AdCache.
         */
        private val instanceLazy: Lazy<AdCache> =
            lazy { AdCache() }

        init {
            // 结果未使用
            Base64Decryptor.decrypt(byteArrayOf(), 132)
        }
        
        fun getInstance(): AdCache {
            return instanceLazy.value
        }
    }
    
    /**
     * Keyed by AdItem.value. Each list keeps insertion order, which decides ecpm ties in
     * acquireAd.
     */
    val cachedAds: MutableMap<String, MutableList<NativeAdAdapter>> = LinkedHashMap()
    
    /**
     * Delegates to getAvailableCount, so this check also releases discarded cached ads and counts
     * a server-ready ad.
     */
    fun isCached(taskConfig: AdItem): Boolean {
        return getAvailableCount(taskConfig) > 0
    }
    
    fun addCachedAd(adSource: String, ad: NativeAdAdapter) {
        // The list for a source is created on its first add. The same adapter added twice is
        // stored twice.
        cachedAds.getOrPut(adSource) { ArrayList() }.add(ad)
    }
    
    /**
     * configType 1 reads urls, 2 reads hosts and any other value reads tags. An empty key list
     * returns null, while keys that match nothing yield an empty list. Results follow key order,
     * and keys with no match are skipped.
     */
    fun getRequests(sourceList: AdSourceList, configType: Int): List<AdItem>? {
        val keys: List<String> = when (configType) {
            1 -> PipelineConfig.DEFAULT_HOLDER.get().urls
            2 -> PipelineConfig.DEFAULT_HOLDER.get().hosts
            else -> PipelineConfig.DEFAULT_HOLDER.get().tags
        }
        
        if (keys.isEmpty()) return null
        
        val results = ArrayList<AdItem>()
        for (key in keys) {
            val found = sourceList.findItem(key, configType) ?: continue
            results.add(found)
        }
        return results
    }
    
    /**
     * Returns null for a source that was never cached and an empty list when every ad is locked.
     * Locked ads (status 1) are left in the cache.
     */
    fun getUsableAds(source: String): List<NativeAdAdapter>? {
        val ads = cachedAds[source] ?: return null
        val valid = ArrayList<NativeAdAdapter>()
        for (ad in ads) {
            if (ad.adParam.getLockStatus() != 1) {
                valid.add(ad)
            }
        }
        return valid
    }
    
    /**
     * 获取当前 ecpm 最高的可用缓存广告。
     * 若无可用缓存，调用 getReadyParam() 获取广告原始数据并加入缓存
     */
    fun acquireAd(taskConfig: AdItem): NativeAdAdapter? {
        var selectedAd: NativeAdAdapter? = null
        
        val adConfigValid = AdStatusHelper.checkAdConfig(taskConfig)
        if (adConfigValid) {
            val availableAds = getUsableAds(taskConfig.value)
            if (availableAds != null && availableAds.isNotEmpty()) {
                // The strict comparison keeps the earliest ad on ties. For ecpm 5, 8, 8, the ad at
                // index 1 wins.
                var bestEcpm: Int = availableAds[0].ecpm
                selectedAd = availableAds[0]
                
                for (i in 1 until availableAds.size) {
                    val currentAd = availableAds[i]
                    if (bestEcpm < currentAd.ecpm) {
                        selectedAd = currentAd
                        bestEcpm = currentAd.ecpm
                    }
                }
            }
        }
        
        // Also reached when the config check fails. The cache is then skipped and no status is
        // applied to the fetched param.
        if (selectedAd == null) {
            val key = taskConfig.key
            val param: ADParam? = ADManager.getInstance().getReadyParam(key)
            
            Logger.log(
                AdSourceName,
                Base64Decryptor.decrypt(byteArrayOf(), 130),
                KeyedByteDecoder.decode(byteArrayOf(), 252) + param
            )
            
            if (param != null) {
                if (adConfigValid) {
                    AdStatusHelper.applyStatus(param, AdStatus.SHOW_SUCCESS)
                }
                selectedAd = NativeAdAdapter(taskConfig, param)
                // The new adapter joins the cache, so later calls can return it again until it is
                // locked or discarded.
                addCachedAd(taskConfig.value, selectedAd)
            }
        }
        
        return selectedAd
    }

    /**
     * 获取指定位置可用广告数量，并销毁已过期的缓存广告
     */
    fun getAvailableCount(taskConfig: AdItem): Int {
        val key = taskConfig.key
        
        val hasServerReady = ADManager.getInstance().isADReady(key)
        // A server-ready ad adds at most 1, however many the server holds.
        val serverReadyCount = if (hasServerReady) 1 else 0
        
        val source = taskConfig.value
        val ads = cachedAds[source]
        if (!ads.isNullOrEmpty()) {
            // An explicit iterator lets entries be removed during the loop without a
            // ConcurrentModificationException.
            val iterator = ads.iterator()
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cached.adParam.isDiscarded()) {
                    val tag = Base64Decryptor.decrypt(byteArrayOf(), 235)
                    val builder = StringBuilder()
                    DecryptingAppender.appendDecryptedString(byteArrayOf(), 251, builder, source)
                    Logger.log(
                        AdSourceName,
                        tag,
                        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 57)).append(cached.ecpm).toString()
                    )
                    cached.release()
                    iterator.remove()
                }
            }
        }
        
        // Counted after the purge. Example: server ready, with three cached ads of which one is
        // discarded and one locked, gives 1 + 1 = 2.
        val cachedCount = getUsableAds(source)?.size ?: 0
        
        val tag = KeyedByteDecoder.decode(byteArrayOf(), 159)
        val builder = StringBuilder()
        DecryptingAppender.appendDecryptedInt(byteArrayOf(), 40, builder, serverReadyCount)
        Logger.log(
            AdSourceName,
            tag,
            builder.append(KeyedByteDecoder.decode(byteArrayOf(), 205)).append(cachedCount).toString()
        )
        
        return serverReadyCount + cachedCount
    }
}
