/*
 * Loads pages of feed content through Baidu's NativeCPUManager and turns its listener callback
 * into a suspending call run on Dispatchers.IO. loadNews uses the companion's fixed channelKey and
 * getNewsPage takes a caller's key; both go through fetchNews, which needs FragmentRegistry's
 * current listener to carry appInfo with a non-empty appId and otherwise returns a code-1 Resource
 * at once. Each request carries a user id kept in PrefsHelper and a landing-page font size from
 * the font settings. buildNewsList supplies fixed channel key lists, and getCachedNews and
 * cacheNews share a weakly held per-appSecret map that is used only while FragmentRegistry has
 * caching enabled.
 */
package app.feed.share

import app.ui.fragment.FragmentRegistry
import sdk.share.model.AccountKey
import sdk.share.model.ShareContent
import app.media.download.Resource
import app.storage.files.AppContextHolder
import app.storage.files.PrefsHelper
import app.feed.cpu.listener.CpuAdLoader.CpuAdListener
import app.core.feed.news.data.source.NewsDataSource
import app.security.crypto.StringDecoder as ByteStrings
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.security.crypto.StringDecoder
import app.news.font.FontSizeManager as FontSettings
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsBaiduLoader : NewsDataSource {
    
    /**
     * Held in the companion, so the cache and default key are shared by every instance of the
     * loader.
     */
    companion object {
        // Loaded pages per channel, kept only while something else still holds them
        val newsCache = HashMap<String, WeakReference<List<ShareContent>>>()
        
        /**
         * Default key that loadNews passes to fetchNews when the caller gives none.
         */
        val channelKey = AccountKey(
            appId = StringDecoder.decode(byteArrayOf(), 158),
            appSecret = ByteStrings.decode(byteArrayOf(), 237)
        )
        
        
        /**
         * The loader is built only when the lazy value is first read, so the instance init block
         * that sets the SDK permission flags runs at that point.
         */
        val loaderProvider  = lazy { NewsBaiduLoader() }

        init {
            ByteStrings.decode(byteArrayOf(), 217)
        }
    }
    
    /**
     * Runs on every construction and sets the SDK's global permission flags for the device ID and
     * the app list before any request from this instance is built.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }
    
    /**
     * refreshType is passed unchanged to loadAd as its first argument.
     */
    override suspend fun loadNews(refreshType: Int): Resource<List<ShareContent>> =
        withContext(Dispatchers.IO) {
            fetchNews(refreshType, channelKey)
        }
    
    /**
     * Same path as loadNews, except that the caller's key decides the channel id and is handed to
     * CpuAdListener.
     */
    override suspend fun getNewsPage(
        appInfo: AccountKey,
        refreshType: Int
    ): Resource<List<ShareContent>> =
        withContext(Dispatchers.IO) {
            fetchNews(refreshType, appInfo)
        }
    
    /**
     * The appId given to NativeCPUManager comes from the current listener's config, not from the
     * appInfo argument, which is used only for the listener and the channel id.
     */
    private suspend fun fetchNews(
        refreshType: Int,
        appInfo: AccountKey
    ): Resource<List<ShareContent>> {
        // With no current listener there is nothing to read an appId from, so the call ends with
        // code 1 and makes no SDK request.
        val config = FragmentRegistry.getInstance().getCurrentListener() ?: return Resource(
            1, ByteStrings.decode(byteArrayOf(), 32)
        )
        
        val appSetting = config.appInfo ?: return Resource(
            1, ByteStrings.decode(byteArrayOf(), 144)
        )
        val appId = appSetting.appId
        
        // isNullOrEmpty rejects both a null and an empty appId, and each case gets the same code-1
        // result.
        if (appId.isNullOrEmpty()) {
            return Resource(1, ByteStrings.decode(byteArrayOf(), 207))
        }
        
        // The coroutine stays suspended until AdResultCallback resumes cont; a second resume would
        // throw, and a null resume value falls through to the code-1 Resource after the elvis.
        return suspendCoroutine<Resource<List<ShareContent>>?> { cont ->
            val mManager = NativeCPUManager(
                AppContextHolder.getContext(),
                appId,
                CpuAdListener(appInfo, AdResultCallback(cont))
            )
            // All builder settings must be applied before build(), and setRequestParameter must
            // come before loadAd so the request uses them.
            val fullBuilder = CPUAdRequest.Builder()
            
            
            fullBuilder.setDownloadAppConfirmPolicy(1)
            // Reusing the stored id means every request from this install reports the same custom
            // user.
            val splashCustomUserId = getOrCreateCustomUserId()
            fullBuilder.setCustomUserId(splashCustomUserId)
            fullBuilder.setLpFontSize(getFontSize())
            mManager.setRequestParameter(fullBuilder.build())
            // The SDK request gives up after 10000 ms, which is 10 seconds.
            mManager.setRequestTimeoutMillis(10000)
            // The channel id comes from the key; 1022 when it is not a number
            mManager.loadAd(refreshType, appInfo.appSecret.toIntOrNull()?:1022,true)
        } ?: Resource(1, StringDecoder.decode(byteArrayOf(), 125))
    }

    // Stored id, or a new 16-character one made from a random UUID and saved
    private fun getOrCreateCustomUserId(): String {
        // An empty string from PrefsHelper is treated as no stored id.
        var userId = PrefsHelper.getString(ByteStrings.decode(byteArrayOf(), 213))
        if (userId.isEmpty()) {
            // UUID.toString gives 36 characters; after the replacement only the first 16 are kept,
            // so at least 16 must remain or substring throws.
            userId = UUID.randomUUID().toString()
                .replace(StringDecoder.decode(byteArrayOf(), 184), "")
                .substring(0, 16)
            // Saving the new id lets later calls return it instead of generating another.
            PrefsHelper.put(StringDecoder.decode(byteArrayOf(), 31), userId)
        }
        return userId
    }

    /**
     * Maps the font level to a landing-page size: 1 gives LARGE, 2 gives EXTRA_LARGE, and 0 or any
     * other level gives REGULAR.
     */
    private fun getFontSize(): CpuLpFontSize =
        when (FontSettings.getInstance().fontLevel()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
    
    
    /**
     * Returns null when caching is off, when no list was stored for this appSecret, or when the
     * stored list has already been collected.
     */
    override suspend fun getCachedNews(appInfo: AccountKey): List<ShareContent>? {
        if (!FragmentRegistry.getInstance().cacheEnabled) return null
        return newsCache[appInfo.appSecret]?.get()
    }
    
    /**
     * Refresh type 0 yields 12 fixed keys and type 2 yields 8, in the order added; any other type
     * yields an empty list that still carries code 0.
     */
    override suspend fun buildNewsList(refreshType: Int): Resource<List<AccountKey>> {
        val news = mutableListOf<AccountKey>()
        when (refreshType) {
            0 -> {
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 124),
                        appSecret = ByteStrings.decode(byteArrayOf(), 5)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 139),
                        appSecret = ByteStrings.decode(byteArrayOf(), 250)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 187),
                        appSecret = ByteStrings.decode(byteArrayOf(), 54)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 56),
                        appSecret = StringDecoder.decode(byteArrayOf(), 109)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 198),
                        appSecret = ByteStrings.decode(byteArrayOf(), 219)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 130),
                        appSecret = ByteStrings.decode(byteArrayOf(), 163)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 115),
                        appSecret = StringDecoder.decode(byteArrayOf(), 100)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 138),
                        appSecret = ByteStrings.decode(byteArrayOf(), 56)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 200),
                        appSecret = StringDecoder.decode(byteArrayOf(), 199)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 158),
                        appSecret = ByteStrings.decode(byteArrayOf(), 141)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 219),
                        appSecret = StringDecoder.decode(byteArrayOf(), 132)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 142),
                        appSecret = StringDecoder.decode(byteArrayOf(), 16)
                    )
                )
            }

            2 -> {
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 68),
                        appSecret = StringDecoder.decode(byteArrayOf(), 159)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 21),
                        appSecret = StringDecoder.decode(byteArrayOf(), 226)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 208),
                        appSecret = StringDecoder.decode(byteArrayOf(), 103)
                    )
                )
                news.add(
                    AccountKey(
                        appId = ByteStrings.decode(byteArrayOf(), 171),
                        appSecret = StringDecoder.decode(byteArrayOf(), 18)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 49),
                        appSecret = ByteStrings.decode(byteArrayOf(), 173)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 238),
                        appSecret = StringDecoder.decode(byteArrayOf(), 100)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 55),
                        appSecret = ByteStrings.decode(byteArrayOf(), 23)
                    )
                )
                news.add(
                    AccountKey(
                        appId = StringDecoder.decode(byteArrayOf(), 227),
                        appSecret = StringDecoder.decode(byteArrayOf(), 77)
                    )
                )
            }
        }

        // Code 0 here, unlike the code 1 returned by fetchNews's early exits.
        return Resource(0, StringDecoder.decode(byteArrayOf(), 231), news)
    }
    /**
     * Returns false and stores nothing when caching is off or news is null; otherwise a later call
     * with the same appSecret replaces the earlier entry.
     */
    override suspend fun cacheNews(appInfo: AccountKey, news: List<ShareContent>?): Boolean {
        if (!FragmentRegistry.getInstance().cacheEnabled || news == null) return false

        // Only a weak reference is kept, so the page stays cached only while another holder keeps
        // the list reachable.
        newsCache[appInfo.appSecret] = WeakReference(news)
        return true
    }
}
