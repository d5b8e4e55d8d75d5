/*
 * Supplies news categories and news items to the feed. It calls a Retrofit news API on the IO
 * dispatcher and turns each response into a Resource whose status is 0 on success and 1 on
 * failure. Every network call first reads its request parameters from the current listener in
 * FragmentRegistry, and gives up with a failure Resource if there is none. Both news-list calls
 * pass through newsListResultWrap, which turns each News into a ShareContent bound to a
 * ClickBinder. reportNewsExposure writes a list to a per-account cache file and reportNewsRead
 * reads it back, both only while the registry's cacheEnabled flag is set.
 */
package app.feed.share

import app.cache.http.RetrofitFactory
import app.image.log.Logger
import app.media.download.Resource
import app.media.download.ResultCallback
import com.vellafen.apiimpl.news.api.NewsApi
import app.news.data.source.NewsDataSource
import app.security.crypto.StringDecoder as ByteStrings
import app.storage.files.AppContextHolder
import app.storage.files.FileHelper
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.ui.RealGroupShareFragment
import app.ui.fragment.FragmentRegistry
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import kotlinx.coroutines.Dispatchers as oo0o0000
import sdk.share.model.AccountKey
import sdk.share.model.ShareContent
import sdk.share.model.ViewTransition
import java.io.File
import kotlinx.coroutines.withContext

internal class News360Impl : NewsDataSource {
    /**
     * Built once, on first access, so the Retrofit service is not created until a method first
     * uses it.
     */
    private val api: NewsApi by lazy {
        RetrofitFactory.createService(
            KeyedByteDecoder.decode(byteArrayOf(), 159),
            NewsApi::class.java,
            null
        )
    }

    /**
     * Checks run in a fixed order, and the first that fails returns status 1: a missing listener,
     * a call that throws or yields null, then a null or empty category list.
     */
    override suspend fun loadNewsTab(tabName: Int): Resource<MutableList<AccountKey>> {
        return withContext(oo0o0000.IO) {
            val baseConfig = FragmentRegistry.getInstance().getCurrentListener() ?: return@withContext Resource<MutableList<AccountKey>>(
                status = 1,
                msg = KeyedByteDecoder.decode(byteArrayOf(), 75)
            )

            // Any Throwable from the call or from await is printed and turned into null, so the
            // elvis below reports failure instead of letting the exception escape.
            val result = try {
                api.fetchNewsCategories(
                    baseConfig.title,
                    baseConfig.url,
                    baseConfig.description,
                    baseConfig.icon,
                    baseConfig.summary
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            } ?: return@withContext Resource<MutableList<AccountKey>>(
                status = 1,
                msg = KeyedByteDecoder.decode(byteArrayOf(), 22)
            )

            if (result.data.isNullOrEmpty()) {
                return@withContext Resource<MutableList<AccountKey>>(
                    status = 1,
                    msg = KeyedByteDecoder.decode(byteArrayOf(), 141)
                )
            }

            // Drops categories whose available flag is false. If every category is dropped, the
            // result is still status 0 with an empty list; for example, three unavailable
            // categories give an empty success.
            val list = result.data.filter {
                it.available
            }.map {
                AccountKey(it.name, it.c)
            }
            return@withContext Resource<MutableList<AccountKey>>(
                status = 0,
                msg = KeyedByteDecoder.decode(byteArrayOf(), 231),
                data = list.toMutableList()
            )
        }
    }

    /**
     * Fetches news for the account, sending its appSecret between the url and description
     * parameters. A call that throws leaves result null, which newsListResultWrap turns into a
     * status 1 Resource.
     */
    override suspend fun loadNews(account: AccountKey, page: Int): Resource<MutableList<ShareContent>> {
        return withContext(oo0o0000.IO) {
            val baseConfig = FragmentRegistry.getInstance().getCurrentListener() ?: return@withContext Resource<MutableList<ShareContent>>(
                status = 1,
                msg = KeyedByteDecoder.decode(byteArrayOf(), 133)
            )
            val result = try {
                api.fetchNews(
                    baseConfig.title,
                    baseConfig.url,
                    account.appSecret,
                    baseConfig.description,
                    baseConfig.icon,
                    baseConfig.summary
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            return@withContext newsListResultWrap(account, result)
        }
    }

    /**
     * Goes on only when the current listener's appId equals a decoded constant. Otherwise it
     * returns status 1 before any network call.
     */
    override suspend fun loadSingleNews(nid: Int): Resource<MutableList<ShareContent>> {
        return withContext(oo0o0000.IO) {
            val baseConfig = FragmentRegistry.getInstance().getCurrentListener() ?: return@withContext Resource<MutableList<ShareContent>>(
                status = 1,
                msg = ByteStrings.decode(byteArrayOf(), 198)
            )

            val appId = ByteStrings.decode(byteArrayOf(), 186)
            if (baseConfig.appId != appId) {
                return@withContext Resource<MutableList<ShareContent>>(
                    status = 1, msg = KeyedByteDecoder.decode(byteArrayOf(), 186)
                )
            }

            val result = try {
                api.fetchQihooNews(
                    baseConfig.title,
                    baseConfig.url,
                    baseConfig.description,
                    baseConfig.icon,
                    baseConfig.summary
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Passes a null account, so no ShareContent built from this response carries an
            // account.
            return@withContext newsListResultWrap(null, result)
        }
    }

    @Suppress("KDocMissingDocumentation")
    companion object {
        private val factory = lazy { News360Impl() }

        /**
         * Has three outcomes. A null response gives status 1, and a response whose nested data
         * list is null or empty also gives status 1. Any other response gives status 0 with one
         * ShareContent per News, in the same order.
         */
        private fun newsListResultWrap(account: AccountKey?, result: HttpResponseWarp<MutableList<News>>?): Resource<MutableList<ShareContent>> {
            return if (result != null) {
                val list = result.data?.data.orEmpty()
                if (list.isEmpty()) {
                    Resource(status = 1, msg = KeyedByteDecoder.decode(byteArrayOf(), 77))
                } else {
                    val itemList = list.map { n ->
                            ShareContent().apply {
                                title = n.title
                                caption = ""
                                subtitle = n.from
                                imageUrl = n.timestamp
                                tags = n.imageUrls
                                source = n.url
                                defaultMessage = KeyedByteDecoder.decode(byteArrayOf(), 152)
                                // Each item gets its own ClickBinder, which holds that item and
                                // serves as the item's transitionState callback.
                                transitionState = ClickBinder(this)
                                this.account = account
                                // Marks items with at least one tag as type 1 and all others as 0.
                                // For example, two image URLs give 1, while null or empty tags
                                // give 0.
                                type = if ((tags?.size ?: 0) > 0) 1 else 0
                            }
                        }
                    Resource(status = 0, msg = KeyedByteDecoder.decode(byteArrayOf(), 231), data = itemList.toMutableList())
                }
            } else {
                Resource(status = 1, msg = ByteStrings.decode(byteArrayOf(), 134))
            }
        }

        /**
         * Places the file under a fixed subdirectory of the app cache directory, named by the
         * md5Hex digest of nid. The same appSecret therefore maps to the same file for both reads
         * and writes.
         */
        private fun cacheFile(com: News360Impl, nid: String): File {
            val md5 = FileHelper.md5Hex(nid)
            val context = AppContextHolder.context
            val dir = File(FileHelper.getCacheDirectory(context), ByteStrings.decode(byteArrayOf(), 23))
            return File(dir, md5)
        }
    }

    @Suppress("KDocMissingDocumentation")
    class ClickBinder(val item: ShareContent) : ResultCallback<ViewTransition>{
        private var context = AppContextHolder.context

        private var title: String = ""

        private val clickListener = ShareClickListener(this)

        /**
         * Resolved once, using whatever title holds at first access; later accept calls do not
         * change the resolved listener.
         */
        private val itemsLazy = lazy {
            FragmentRegistry.getInstance().getListener(title)
        }

        override fun accept(t: ViewTransition) {
            title = t.name
            context = t.anchor.context
            t.visibleViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Logs the cache flag, then reads the per-account cache file on the IO dispatcher. When
     * caching is off it returns null without touching disk.
     */
    override suspend fun reportNewsRead(account: AccountKey): MutableList<ShareContent>? {
        val cacheEnabled = FragmentRegistry.getInstance().cacheEnabled
        Logger.log(
            RealGroupShareFragment.TAG,
            ByteStrings.decode(byteArrayOf(), 12),
            KeyedByteDecoder.decode(byteArrayOf(), 103) + cacheEnabled
        )

        return if (cacheEnabled) {
            withContext(oo0o0000.IO){
                val file = cacheFile(this@News360Impl, account.appSecret)
                NewsCache.readList(file)
            }
        } else null
    }

    override suspend fun reportNewsExposure(account: AccountKey, list: MutableList<ShareContent>?): Boolean {
        val cacheEnabled = FragmentRegistry.getInstance().cacheEnabled
        Logger.log(
            RealGroupShareFragment.TAG,
            KeyedByteDecoder.decode(byteArrayOf(), 220),
            "${ByteStrings.decode(byteArrayOf(), 231)}$cacheEnabled${KeyedByteDecoder.decode(byteArrayOf(), 245)}${list?.size ?: 0}"
        )

        // Writes only when caching is enabled and a list is given. A null list or a disabled cache
        // returns false with no write.
        return if (cacheEnabled && list != null) {
            withContext(oo0o0000.IO){
                val file = cacheFile(this@News360Impl, account.appSecret)
                writeNewsList(list, file)
            }
        } else false
    }

}
