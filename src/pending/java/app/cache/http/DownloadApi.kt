package app.cache.http

import okhttp3.ResponseBody
import ooO00oO0.ooO0o0oO.oo000oo0
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadApi
{
    @GET
    fun download(@Url url: String): oo000oo0<ResponseBody?>
}
