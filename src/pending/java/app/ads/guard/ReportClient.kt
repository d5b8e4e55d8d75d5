/*
 * Builds, on first use, a Retrofit service that sends one query value to a report endpoint by GET
 * and parses the JSON reply with Gson into a result carrying a code. The HTTP client, MMKV
 * instance and key are lazy, so each is created once, on first access.
 */
package app.ads.guard

import adapters.call.coroutine.factory.CallAdapterFactories
import app.ads.web.browser.client.BrowserWebViewClient
import app.security.crypto.Base64Decryptor
import app.model.json.annotation.ConfigKey
import app.net.http.common.util.client.OkHttpUtils
import app.log.EventLog
import com.tencent.mmkv.MMKV
import dispatch.core.scheduler.pool.CallDispatchers
import app.security.crypto.StringDecoder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 上报接口的 Retrofit 客户端。
 */
object ReportClient {

    val reportKeyName = StringDecoder.decodeString(byteArrayOf(), 180)

    val reportValueName = StringDecoder.decodeString(byteArrayOf(), 38)

    interface ReportService {
        @GET("app/r_report")
        suspend fun submitReport(
            @Query("value") value: String
        ): ReportResult
    }

    open class ReportResult {
        @ConfigKey("code")
        var code: Int = -1
            private set

        override fun toString(): String = "${StringDecoder.decodeString(byteArrayOf(), 168)}${code})"
    }

    const val maxRetries = 5

    /**
     * Volatile makes a write here visible to other threads immediately.
     */
    @Volatile
    var initialized = false

    /** MMKV 默认实例 */
    val cache by lazy { MMKV.defaultMMKV() }

    val key: Any by lazy {
        EventLog.create(Base64Decryptor.decrypt(byteArrayOf(), 46))
    }

    val service by lazy {
        val client =
            OkHttpUtils.getHttpClient(true, true)
        Retrofit.Builder()
            .baseUrl(BrowserWebViewClient.baseUrl)
            .addCallAdapterFactory(CallAdapterFactories.create(CallDispatchers.DEFAULT))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ReportService::class.java)
    }
}
