/*
 * Loads one page of news for a single-news screen, then publishes the result to the view model.
 * The data comes from the list held by NewsCacheManager when that list was built for the same
 * cache key and account id, and otherwise from a NewsLoadManager request. A refresh publishes to
 * newsResults and, if it fails, falls back to NewsSingleViewModel.loadNews. A next-page load
 * publishes to newsEvents. Before and after the load, when FragmentRegistry is not enabled,
 * AdLoader is queried and may record an entry.
 */
package app.news.single

import app.media.download.Resource
import app.config.pipeline.AdLoader
import app.core.common.module.log.printLog
import app.core.common.module.news.LogTarget
import app.ui.fragment.FragmentRegistry
import sdk.share.model.AccountKey
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as KeyedByteDecoder

class LoadNewsContinuation(
    private val refresh: Boolean,
    private val viewModel: NewsSingleViewModel,
    private val params: AccountKey?
) {
    
    suspend fun invokeSuspend() {
        val isEnabled = FragmentRegistry.instance.isEnabled
        
        if (!isEnabled) {
            val adLoader = AdLoader.instance
            val status = adLoader.queryStatus(ByteStrings.decode(byteArrayOf(), 240))
            
            // The record call runs only while the queried status is below 2; the check after
            // loading uses a threshold of 4 instead.
            if (status < 2) {
                adLoader.record(KeyedByteDecoder.decode(byteArrayOf(), 98))
            }
        }
        
        // A refresh always restarts at page 1; otherwise the stored page is incremented, so a
        // stored 3 requests page 4.
        val page = if (refresh) 1 else viewModel.currentPage.get() + 1
        
        // Загружаем данные: берём кэш, если он собран для того же ключа, иначе запрашиваем страницу
        val result = if (NewsCacheManager.instance.cacheKey == NewsLoadManager.instance.cacheKey()
            && params?.id == NewsCacheManager.instance.cachedId) {
            val cachedList = NewsCacheManager.instance.newsList
            if (cachedList != null && !cachedList.isEmpty()) {
                val cacheManager = NewsCacheManager.instance
                printLog(
                    LogTarget.DEFAULT,
                    KeyedByteDecoder.decode(byteArrayOf(), 147),
                    ByteStrings.decode(byteArrayOf(), 121)
                )
                // The cached list is cleared once it is served, so it satisfies at most one load,
                // and the next load with the same key makes a request.
                cacheManager.cachedId = null
                cacheManager.newsList = null
                Resource(0, KeyedByteDecoder.decode(byteArrayOf(), 231), cachedList)
            } else {
                NewsLoadManager.instance.requestNews(params, page)
            }
        } else {
            NewsLoadManager.instance.requestNews(params, page)
        }
        
        // The page counter advances only on success, so a failed next-page load asks for the same
        // page number again next time.
        if (result.isSuccess()) {
            viewModel.currentPage.set(page)
        }
        
        if (refresh) {
            viewModel.newsResults.setValue(result)
            
            if (!result.isSuccess()) {
                // After a failed refresh, whatever newsCache holds for these params replaces the
                // failure in newsResults, but only if that list is non-empty.
                NewsSingleViewModel.loadNews(viewModel, params)
            }
        } else {
            viewModel.newsEvents.setValue(result)
        }
        
        val isEnabled2 = FragmentRegistry.instance.isEnabled
        
        if (!isEnabled2) {
            val adLoader2 = AdLoader.instance
            val status2 = adLoader2.queryStatus(KeyedByteDecoder.decode(byteArrayOf(), 55))
            
            if (status2 < 4) {
                adLoader2.record(ByteStrings.decode(byteArrayOf(), 190))
            }
        }
    }
}
