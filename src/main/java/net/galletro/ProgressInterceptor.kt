/*
 * An OkHttp interceptor that passes each request on unchanged and wraps the response body, so the
 * listener hears of read progress.
 */
package net.galletro

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val listener: ProgressListener): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val upstreamResponse = chain.proceed(chain.request())
        return upstreamResponse.newBuilder()
                .body(
                        ProgressResponseBody(upstreamResponse.body!!, listener)
                )
                .build()
    }
}
