/*
 * Keeps one shared in-memory cache of news tabs and of the news items for the first tab, filled on
 * a background coroutine. load starts loadNews on the IO dispatcher unless a load is flagged as
 * running, then passes the boolean result to the optional callback. loadNews skips work when the
 * channel matches the last successful one and the stored last-load time is within the configured
 * interval. Otherwise cacheTab fetches the tabs and cache fetches news for the first tab. Both
 * helpers reuse their in-memory lists only while the channel equals lastLoadKey.
 */
package app.news.cache

import app.security.crypto.StringDecoder as DimensionUtils
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.media.download.ResultCallback
import app.storage.files.PrefsHelper
import app.news.cache.NewsTab
import sdk.share.model.ShareContent
import app.ui.fragment.LabelledFragment
import app.ui.fragment.FragmentRegistry
import app.image.log.log
import app.image.log.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager private constructor() {
    /**
     * Channel id of the last load that produced non-empty news; it decides whether cachedTabs and
     * cachedNews may be reused.
     */
    private var lastLoadKey = ""
    /**
     * Set while loadNews runs; load reads it to refuse a second request.
     */
    private val loading = AtomicBoolean(false)
    private var cachedNews: List<ShareContent>? = null
    private var cacheKey: String? = null
    private var cachedTabs: List<NewsTab>? = null

    suspend fun loadNews(): Boolean {
        LabelledFragment.log(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 132), KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 9))
        loading.set(true)
        var success = false
        val channelId = NewsLoadManager.getNewsCache().getChannelId()
        val currentTime = Date().time
        val lastLoadTime: Long = PrefsHelper.getLong(Base64Decryptor.decryptBase64(byteArrayOf(), 193), 0L)
        // Example: timeoutMillis 60000 and a last load 40000 ms ago on the same channel gives
        // 40000 < 60000, so nothing is fetched and success stays false.
        val timeoutMillis: Long = FragmentRegistry.Companion.getAdSettings().timeoutMillis
        // The same channel is not reloaded until the configured interval has passed.
        if (channelId == this.lastLoadKey && currentTime - lastLoadTime < timeoutMillis) {
            val header: String = KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 69)
            val builder = StringBuilder()
            builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 131))
            builder.append(currentTime - lastLoadTime)
            builder.append(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 3))
            builder.append(timeoutMillis)
            LabelledFragment.logDebug(header, DimensionUtils.decodeInto(byteArrayOf(), 93, builder))
        } else {
            // A null or empty tab list ends the attempt with success false.
            val tabs: List<NewsTab>? = this.cacheTab(channelId)
            if (tabs == null || tabs.isEmpty()) {
                LabelledFragment.logDebug(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 149), KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 164))
            } else {
                // Only the first tab's news is requested.
                val news: List<ShareContent>? = this.cache(channelId, tabs[0])
                if (news != null && !news.isEmpty()) {
                    this.lastLoadKey = channelId
                    // The time is stored only after a successful load, so failed attempts do not
                    // start the waiting interval.
                    PrefsHelper.put(Base64Decryptor.decryptBase64(byteArrayOf(), 168), Date().time)
                    success = true
                }
            }
        }
        // Cleared on both branches so load accepts the next request.
        this.loading.set(false)
        val resultHeader: String = Base64Decryptor.decryptBase64(byteArrayOf(), 29)
        val sb: StringBuilder = StringBuilder()
        sb.append(KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 178))
        sb.append(success)
        LabelledFragment.log(resultHeader, sb.toString())
        return success
    }

    fun load(resultCallback: ResultCallback<Boolean>?) {
        if (this.loading.get()) {
            LabelledFragment.log(Base64Decryptor.decryptBase64(byteArrayOf(), 26), Base64Decryptor.decryptBase64(byteArrayOf(), 91))
            return
        }
        // The callback runs on the IO coroutine, not on the caller's thread.
        val block: suspend () -> Unit? = {
            val success = loadNews()
            resultCallback?.accept(success)
        }
        GlobalScope.launch(Dispatchers.IO) { block() }
    }

    /**
     * Returns cachedNews without fetching when str matches lastLoadKey and a list is held.
     * Otherwise it requests page 1 of newsTab, keeps the result only if non-empty, and still
     * returns null or empty data to the caller.
     */
    private suspend fun cache(str: String, newsTab: NewsTab?): List<ShareContent>? {
        var cachedNews: List<ShareContent>? = null
        if (str == this.lastLoadKey) {
            cachedNews = this.cachedNews
        }
        if (cachedNews != null) {
            return cachedNews
        }
        val newsCache = NewsLoadManager.getNewsCache()
        val result = newsCache.loadNews(newsTab, 1)
        val data: List<ShareContent>? = result.data
        if (data != null && !data.isEmpty()) {
            this.cacheKey = newsTab?.id
            this.cachedNews = data
        }
        return data
    }

    /**
     * Mirrors cache for tabs: reuse on a matching channel, else fetch with argument 0, store only
     * non-empty lists.
     */
    private suspend fun cacheTab(str: String): List<NewsTab>? {
        var cachedTabs: List<NewsTab>? = null
        if (str == this.lastLoadKey) {
            cachedTabs = this.cachedTabs
        }
        if (cachedTabs != null) {
            return cachedTabs
        }
        val newsCache = NewsLoadManager.getNewsCache()
        FragmentRegistry.Companion.getAdSettings()
        val tabs = newsCache.getNewsCache().getTabs(0)
        val data: List<NewsTab>? = tabs.data
        if (data != null && !data.isEmpty()) {
            this.cachedTabs = data
        }
        return data
    }

    companion object {
        /**
         * The private constructor makes this lazily created instance the only one; the default
         * lazy mode creates it once even under concurrent first access.
         */
        val instance: NewsCacheManager by lazy { NewsCacheManager() }

        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 138)
            KeyedByteDecoder.StringDecoder.decodeString(byteArrayOf(), 218)
        }
    }
}
