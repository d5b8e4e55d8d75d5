package app.network.download

import app.reactive.DeferredRequest
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @GET
    @Streaming
    fun downloadFile(@Url url: String): DeferredRequest<ResponseBody>
}
