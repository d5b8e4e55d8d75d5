/*
 * Chooses a news data source from the current fragment listener's channel id and loads a list of
 * shared content through it. One lazily created instance serves all callers. getChannelId supplies
 * the id, and getNewsCache compares it with a decoded constant to pick either NewsBaiduLoader's
 * provider or News360Impl's factory. loadNews asks for the source again on each use, and caches
 * only type 1 results.
 */
package app.news.cache

import app.feed.share.News360Impl
import app.feed.share.NewsBaiduLoader
import app.image.log.log
import app.media.download.Resource
import app.news.data.source.NewsDataSource
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.ui.fragment.FragmentRegistry
import app.ui.fragment.LabelledFragment
import sdk.share.model.AccountKey
import sdk.share.model.ShareContent

class NewsLoadManager private constructor() {
    companion object {
        /**
         * Built on first getInstance call; Kotlin's default lazy mode is synchronized, so
         * concurrent callers get the same instance.
         */
        private val lazyInstance: Lazy<NewsLoadManager> = lazy { NewsLoadManager() }

        init {
            // Decoded at class load; the result is not used.
            Base64Decryptor.decryptBase64(byteArrayOf(), 255)
        }

        fun getInstance(): NewsLoadManager {
            return lazyInstance.value
        }
    }


    fun getNewsCache(): NewsDataSource {
       // Evaluated on every call rather than stored, so a change of the current listener switches
       // the source for later loads.
       return if (getChannelId() == Base64Decryptor.decryptBase64(byteArrayOf(), 13)) {
            NewsBaiduLoader.loaderProvider.value
        } else {
            News360Impl.factory.value
        }
    }

    fun getChannelId(): String {
        val listener = FragmentRegistry.getInstance().currentListener
        // Falls back to one decoded default when no listener is registered and to another when the
        // listener's appId is null.
        return if (listener == null) {
            Base64Decryptor.decryptBase64(byteArrayOf(), 72)
        } else {
            listener.appId ?: Base64Decryptor.decryptBase64(byteArrayOf(), 21)
        }
    }


    suspend fun loadNews(account: AccountKey?, type: Int): Resource<List<ShareContent>> {
        // With an account the source pages for that account; without one it loads by type alone.
        val dataResource = if (account != null) {
            getNewsCache().getNewsPage(account,type)
        } else {
            getNewsCache().loadNews(type)
        }
        // A substitute key built from decoded values ensures cacheNews always gets a non-null
        // account.
        val accountKey = account ?: AccountKey(
            Base64Decryptor.decryptBase64(byteArrayOf(), 5),
            StringDecoder.decode(byteArrayOf(89), 105)
        )
        // Only type 1 is cached and logged; every type returns the same unchanged resource.
        if (type == 1) {
            val cacheNews = getNewsCache().cacheNews(accountKey, dataResource.data)
            LabelledFragment.log(
                Base64Decryptor.decryptBase64(byteArrayOf(), 203),
                Base64Decryptor.decryptBase64(byteArrayOf(), 38) + cacheNews
            )
            return dataResource
        }
        return dataResource
    }

}
