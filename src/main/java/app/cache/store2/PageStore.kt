package app.cache.store2

import ads.report.RemoteConfig
import ads.report.ReportEvent
import app.api.response.ApiResponse

/** Repository of AppConfigManager: the app config and the report config, each from the last saved copy or the network. */
interface PageStore {

    suspend fun loadPageEntry(): ApiResponse<RemoteConfig>?

    suspend fun loadPages(): ApiResponse<RemoteConfig>

    suspend fun savePage(response: ApiResponse<RemoteConfig>): Boolean

    suspend fun loadChapterEntry(): ApiResponse<ReportEvent>?

    suspend fun loadChapter(): ApiResponse<ReportEvent>

    suspend fun saveChapter(response: ApiResponse<ReportEvent>): Boolean

    suspend fun loadPageLists(): ApiResponse<List<ListItem>>

    /**
     * One entry of the app versions list; AppConfigManager calls update() on each.
     * (app.api.response.ProxyTrigger is that entry, as dispatch(), but needs the missing
     * CacheExpiryPolicy/AppVersionsDailyWorker workers, so the list is typed by this for now.)
     */
    interface ListItem {
        fun update()
    }
}
