package app.download.cache

import app.cache.api.CacheCleanApi
import app.security.crypto.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchDataInterceptor : Interceptor2 {
    val apiService: Lazy<CacheCleanApi> = lazy(ApiServiceProvider)

    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 148)
        }
    }

    override fun intercept(chain: Interceptor2.Chain) {
        val request = chain.request
        val prefix = request.prefix
        GlobalScope.launch {
            try {
                apiService.value.cleanDatabase(prefix)
                request.enabled = false
                chain.proceed(request)
            } catch (e: Exception) {
                request.enabled = false
                chain.proceed(request)
            }
        }
    }
}
