/*
 * Holds the state of a single-news screen. This includes two LiveValue streams for refresh results
 * and paged events, the page counter that LoadNewsContinuation advances, and the bookkeeping for
 * inserting CompositeKey entries into news lists. buildNewsList places one entry after every
 * pageSize items and keeps the leftover count in offset, so the spacing carries across successive
 * batches. pageSize returns poolSize until the first insertion, then threadCount.
 */
package app.news.single

import android.content.Context
import app.media.download.Resource
import app.ui.fragment.FragmentRegistry
import sdk.share.model.AccountKey
import app.core.common.module.news.model.NewsItem
import sdk.share.model.ShareContent
import app.base.ui.ApiViewModel
import app.news.data.NewsModuleInit
import app.sdk.model.CompositeKey
import app.news.cache.NewsLoadManager
import app.core.impl.news.widget.WidgetSupport
import app.security.crypto.StringDecoder as ByteStrings
import lib.live.LiveValue
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(repository: NewsModuleInit) : ApiViewModel() {
    
    val repository = repository
    val newsResults = LiveValue<Resource<List<NewsItem>>>()
    val newsEvents = LiveValue<Resource<List<NewsItem>>>()
    /**
     * This is the number of items after the last insertion in the previous batch, and it shortens
     * the first gap of the next batch.
     */
    var offset = 0
    var currentPage = AtomicInteger(0)
    var firstPage = true
    
    fun getNewsCache(cacheId: String): ShareContent? {
        val instance = FragmentRegistry.instance
        
        return instance.getListener(cacheId)
    }
    
    /**
     * When FragmentRegistry is enabled, the input is returned unchanged. Otherwise entries go into
     * a mutable copy and the input list itself is not modified.
     */
    fun buildNewsList(context: Context, isFirstLoad: Boolean, newsList: List<Any>): List<Any> {
        if (FragmentRegistry.instance.isEnabled) {
            return newsList
        }
        
        val mutableList = newsList.toMutableList()
        
        if (isFirstLoad) {
            firstPage = true
            offset = 0
        }
        
        // Example with pageSize 5 and an incoming offset of 2: the first entry goes at index 3, so
        // the 2 items carried over plus 3 new ones make a full gap of 5.
        var i = pageSize - offset
        
        // Позиция первой вставки не может быть отрицательной
        if (i < 0) {
            i = 0
        }
        
        while (i < mutableList.size) {
            val compositeKey = CompositeKey(
                ByteStrings.decode(byteArrayOf(), 221),
                WidgetSupport.instance,
                WidgetSupport.default
            )
            
            // Вставляем служебный элемент
            mutableList.add(i, compositeKey)
            firstPage = false
            
            // Следующая вставка — через pageSize элементов
            val step = pageSize + 1
            i += step
        }
        
        // Запоминаем, сколько элементов уже прошло после последней вставки,
        // чтобы продолжить отсчёт в следующей порции
        i -= pageSize
        offset = mutableList.size - i
        
        return mutableList
    }
    
    /**
     * This getter is re-read on every loop pass, so the gap can change right after firstPage
     * becomes false.
     */
    val pageSize: Int
        get() {
            val instance = FragmentRegistry.instance
            
            if (firstPage) {
                return instance.poolSize
            } else {
                return instance.threadCount
            }
        }
    
    companion object {
        init {
            KeyedByteDecoder.decode(byteArrayOf(), 67)
            ByteStrings.decode(byteArrayOf(), 207)
        }
        
        @JvmStatic
        suspend fun loadNews(viewModel: NewsSingleViewModel, params: AccountKey?) {
            val cacheManager = NewsLoadManager.instance
            
            val newsCache = cacheManager.newsCache
            val loadParams = newsCache.load(
                params ?: AccountKey(ByteStrings.decode(byteArrayOf(), 222), ByteStrings.decode(byteArrayOf(), 41))
            )
            
            if (loadParams != null && !loadParams.isEmpty()) {
                viewModel.newsResults.setValue(Resource(
                    0,
                    KeyedByteDecoder.decode(byteArrayOf(), 231),
                    loadParams
                ))
            }
        }
    }
}
