package app.cache.store2

import ads.report.RemoteConfig
import ads.report.ReportEvent
import app.api.response.ApiResponse
import app.api.response.ProxyTrigger

/** Repository of AppConfigManager: the app config and the report config, each from the last saved copy or the network. */
interface PageStore {

    suspend fun loadPageEntry(): ApiResponse<RemoteConfig>?

    suspend fun loadPages(): ApiResponse<RemoteConfig>

    suspend fun savePage(response: ApiResponse<RemoteConfig>): Boolean

    suspend fun loadChapterEntry(): ApiResponse<ReportEvent>?

    suspend fun loadChapter(): ApiResponse<ReportEvent>

    suspend fun saveChapter(response: ApiResponse<ReportEvent>): Boolean

    suspend fun loadPageLists(): ApiResponse<List<ProxyTrigger>>
}
