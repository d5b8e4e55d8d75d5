/*
 * Declares Retrofit GET endpoints that each send one encoded parameter string as the value query
 * and return a coroutine Deferred wrapping an ApiResponse.
 */
package app.network.api

import ads.report.RemoteConfig
import ads.report.ReportEvent
import app.api.response.ApiResponse
import app.api.response.ProxyTrigger
import kotlinx.coroutines.Deferred as oo000oo0
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("appCfg/v32")
    fun getAppConfig(@Query("value") encryptedParams: String): oo000oo0<ApiResponse<RemoteConfig>>

    @GET("getAppVersions/V1")
    fun getAppVersions(@Query("value") encryptedParams: String): oo000oo0<ApiResponse<List<ProxyTrigger>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of below the
     * base URL's path.
     */
    @GET("/atActive/V1")
    fun checkActive(@Query("value") encryptedParams: String): oo000oo0<ApiResponse<ReportEvent>>
}
