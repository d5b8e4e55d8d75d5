/*
 * Keeps the app's remote config and report config in LiveData, filled by suspend requests that
 * read a saved copy from the repository or fetch a fresh one and save it. requestAutoConfig and
 * requestConfig try the saved copy first unless netCheck is true, fetch on a missing or failed
 * copy, and publish on the main dispatcher. requestAppVersions loads a list and calls dispatch on
 * each entry. All callers share the one lazy instance and its LiveData.
 */
package app.cache.store2

import ads.report.RemoteConfig
import ads.report.ReportEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.response.ApiResponse
import app.cache.store.interceptor.AppConfigImpl
import app.image.log.Logger
import app.security.crypto.StringDecoder.decryptBase64
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.storage.files.PrefsHelper
import app.tag.AppTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so the shared instance below is the only way to obtain the manager.
 */
class AppConfigManager private constructor() {
    //App 配置信息
    private val _configMutable = MutableLiveData<ApiResponse<RemoteConfig>>()
    val configLiveData: LiveData<ApiResponse<RemoteConfig>> = _configMutable

    // 上报配置信息
    private val _reportLive = MutableLiveData<ApiResponse<ReportEvent>>()
    val reportLiveData: LiveData<ApiResponse<ReportEvent>> = _reportLive

    /**
     * Built on first use, so no repository is created until a request method runs.
     */
    private val repository: PageStore by lazy {
        AppConfigImpl()
    }

    /**
     * Read without waiting; null until requestConfig has published something.
     */
    val configData: ApiResponse<RemoteConfig>? get() = _configMutable.value

    val reportConfigData: ApiResponse<ReportEvent>? get() = _reportLive.value


    companion object {
        val instance: AppConfigManager by lazy {
            AppConfigManager()
        }
    }

    /**
     * 上报配置信息
     */
    suspend fun requestAutoConfig(netCheck: Boolean): Boolean {
        Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 64), KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 81) + netCheck)

        //从本地获取数据
        var reportBaseResponse: ApiResponse<ReportEvent>? = null
        // Stays false when netCheck is true, which forces the network branch below.
        var cacheCanUse = false
        if (!netCheck) {
            reportBaseResponse = repository.loadChapterEntry()
            Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 6), decryptBase64(byteArrayOf(), 20) + reportBaseResponse?.code)
            // A null saved response counts as unusable, the same as an unsuccessful one.
            cacheCanUse = reportBaseResponse?.isSuccess == true
        }

        //缓存不可用时从网络获取
        if (!cacheCanUse) {
            // The fetched response is non-null, since the lines below use it without a null check.
            reportBaseResponse = repository.loadChapter()
            if (reportBaseResponse.isSuccess) {
                //请求成功则更新记录并保存本地
                PrefsHelper.put(decryptBase64(byteArrayOf(), 100), System.currentTimeMillis())
                val saveLocalResult = repository.saveChapter(reportBaseResponse)
                Logger.log(
                    AppTag.instance,
                    decryptBase64(byteArrayOf(), 166),
                    decryptBase64(byteArrayOf(), 215) + saveLocalResult
                )
            }
        }

        //修改状态
        if (reportConfigData == null || reportBaseResponse?.isSuccess == true) {
            // Setting LiveData.value directly must happen on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                //修改状态
                _reportLive.value = reportBaseResponse
            }
        }
        Logger.log(
            AppTag.instance,
            KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 175),
            KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 54) + reportBaseResponse
        )
        return reportBaseResponse != null
    }

    /**
     * App 配置 请求
     */
    suspend fun requestConfig(netCheck: Boolean): Boolean {
        Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 231), decryptBase64(byteArrayOf(), 74) + netCheck)

        //从本地获取
        var savedResponse: ApiResponse<RemoteConfig>? = null
        var saveValid = false
        // Same order as the report request: the saved page config first, the network only if that
        // fails.
        if (!netCheck) {
            savedResponse = repository.loadPageEntry()
            Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 66), KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 241) + savedResponse)
            //缓存可用,使用缓存数据
            saveValid = savedResponse?.isSuccess == true
        }

        //缓存不可用时从网络获取
        if (!saveValid) {
            savedResponse = repository.loadPages()
            if (savedResponse.isSuccess) {
                //请求成功则更新记录并保存本地
                PrefsHelper.put(decryptBase64(byteArrayOf(), 34), System.currentTimeMillis())
                val saveLocalResult = repository.savePage(savedResponse)
                Logger.log(
                    AppTag.instance,
                    KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 141),
                    decryptBase64(byteArrayOf(), 180) + saveLocalResult
                )
            }
        }

        //修改数据状态
        if (configData == null || savedResponse?.isSuccess == true) {
            withContext(Dispatchers.Main) {
                //修改状态
                _configMutable.value = savedResponse
            }
        }

        Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 55), decryptBase64(byteArrayOf(), 148) + savedResponse)
        return savedResponse != null

    }


    /**
     * App 版本 请求
     */
    suspend fun requestAppVersions(): Boolean {
        Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 136), decryptBase64(byteArrayOf(), 108))

        var success = true
        val chapterConfig = repository.loadPageLists()
        Logger.log(AppTag.instance, KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 196), decryptBase64(byteArrayOf(), 186) + chapterConfig)
        if (!chapterConfig.isSuccess) {
            Logger.log(AppTag.instance, decryptBase64(byteArrayOf(), 207), KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 132))
            success = false
        } else {
            //数据为空则失败
            val results = chapterConfig.data
            // Null or empty data counts as failure even when the response itself succeeded.
            if (!results.isNullOrEmpty()) {
                //遍历
                results.forEach {
                    // Entries are handled in list order; an exception from one stops the remaining
                    // calls.
                    it.dispatch()
                }
            } else {
                success = false
            }
        }
        Logger.log(AppTag.instance, KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 205), KeyedByteDecoder.StringDecoder.decryptString(byteArrayOf(), 175) + success)
        // True only for a successful response with at least one entry.
        return success
    }
}
