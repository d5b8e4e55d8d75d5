/*
 * Builds OkHttp clients and Retrofit services that share one configuration. createService calls
 * createHttpClient, which sets up a shared lazy dispatcher, a direct-connection proxy selector, a
 * disk cache, a header interceptor and body logging. The caller's callback can then adjust the
 * builder before it is built. Retrofit adds Gson conversion and two call adapter factories on top
 * of that client.
 */
package app.cache.http

import app.media.download.ResultCallback
import app.storage.files.AppContextHolder
import app.cache.core.LogHolder
import app.cache.http.adapter.ApiCallAdapterFactory
import android.os.Build
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    /**
     * Created on first use and shared by every client built here, so all of them use one request
     * queue and one set of concurrency limits.
     */
    val dispatcher: Lazy<Dispatcher> = lazy {
        Dispatcher()
    }

    init {
        // Decoded once at class load; the result is not kept.
        O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 10)
    }

    fun createHttpClient(callback: ResultCallback<OkHttpClient.Builder>?): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher.value)
        // Returns only NO_PROXY for every URI, so system proxy settings are ignored.
        builder.proxySelector(NoProxySelector())
        val file = File(AppContextHolder.getContext().cacheDir, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 25))
        // The disk cache limit is 10 × 1024 × 1024 = 10,485,760 bytes, stored under the app cache
        // directory.
        builder.cache(Cache(file, 10L * 1024 * 1024))
        // Added before the logging interceptor, so logged requests already carry this header. Its
        // value is built in part from the SDK level.
        builder.addInterceptor(HeaderInterceptor(
            O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oooOoOOo(StringBuilder().append(
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 141)), Build.VERSION.SDK_INT, ';')
        ))
        builder.connectTimeout(10, TimeUnit.SECONDS)
        // Five minutes becomes 300 seconds, used for both the write and the read timeout.
        builder.writeTimeout(TimeUnit.MINUTES.toSeconds(5), TimeUnit.SECONDS)
        builder.readTimeout(TimeUnit.MINUTES.toSeconds(5), TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val interceptor = HttpLoggingInterceptor(LogPrinter())
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(interceptor)
        // Runs last, so the caller can override any setting above. A null callback keeps the
        // defaults.
        callback?.accept(builder)
        return builder.build()
    }

    fun <T> createService(
        baseUrl: String,
        service: Class<T>,
        callback: ResultCallback<OkHttpClient.Builder>?
    ): T {
        val client = createHttpClient(callback)
        // Retrofit consults call adapter factories in the order they were added. The RxJava3
        // factory, running on the io scheduler, is therefore tried before ApiCallAdapterFactory.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory(null))
            .build()
        return retrofit.create(service)
    }

    class LogPrinter : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            LogHolder.logger.log(
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 82), message)
        }
    }

    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            return mutableListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // An empty value lets the request pass through unchanged. Otherwise header() replaces
            // any existing header of that name and keeps the original method and body.
            return if (headerValue.isNotEmpty()) {
                chain.proceed(
                    request.newBuilder()
                        .header(
                            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 86), headerValue)
                        .method(request.method, request.body)
                        .build())
            } else {
                chain.proceed(request)
            }
        }
    }
}
