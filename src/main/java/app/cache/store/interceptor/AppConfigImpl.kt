package app.cache.store.interceptor

import ads.report.RemoteConfig
import ads.report.ReportEvent
import app.api.response.ApiResponse
import app.api.response.ProxyTrigger
import app.cache.store2.PageStore
import app.prefs.store.KvStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** PageStore of AppConfigManager: keeps the last saved responses in MMKV (KvStore) as JSON; the network loads fail. */
class AppConfigImpl : PageStore {

    private val gson = Gson()

    override suspend fun loadPageEntry(): ApiResponse<RemoteConfig>? =
        KvStore.instance.store.decodeString(KEY_PAGE, null)?.let {
            gson.fromJson<ApiResponse<RemoteConfig>>(it, object : TypeToken<ApiResponse<RemoteConfig>>() {}.type)
        }

    // The config server's address is not in the code (ApiService has only relative paths): the load fails.
    override suspend fun loadPages(): ApiResponse<RemoteConfig> = ApiResponse(code = -1)

    override suspend fun savePage(response: ApiResponse<RemoteConfig>): Boolean {
        KvStore.instance.store.encode(KEY_PAGE, gson.toJson(response))
        return true
    }

    override suspend fun loadChapterEntry(): ApiResponse<ReportEvent>? =
        KvStore.instance.store.decodeString(KEY_CHAPTER, null)?.let {
            gson.fromJson<ApiResponse<ReportEvent>>(it, object : TypeToken<ApiResponse<ReportEvent>>() {}.type)
        }

    // The config server's address is not in the code (ApiService has only relative paths): the load fails.
    override suspend fun loadChapter(): ApiResponse<ReportEvent> = ApiResponse(code = -1)

    override suspend fun saveChapter(response: ApiResponse<ReportEvent>): Boolean {
        KvStore.instance.store.encode(KEY_CHAPTER, gson.toJson(response))
        return true
    }

    // The config server's address is not in the code (ApiService has only relative paths): the load fails.
    override suspend fun loadPageLists(): ApiResponse<List<ProxyTrigger>> = ApiResponse(code = -1)

    companion object {
        private const val KEY_PAGE = "app_config_page"
        private const val KEY_CHAPTER = "app_config_report"
    }
}
