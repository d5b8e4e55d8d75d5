/*
 * A GET to a dynamic URL that returns a Deferred body, so a matching call adapter must be
 * registered.
 */
package app.cache.http

import okhttp3.ResponseBody
import kotlinx.coroutines.Deferred as oo000oo0
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadApi
{
    @GET
    fun download(@Url url: String): oo000oo0<ResponseBody?>
}
