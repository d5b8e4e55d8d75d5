package app.download.cache

import app.cache.config.CacheConfig
import app.security.crypto.StringDecoder as KeyedByteDecoder

interface Interceptor2 {
    @Throws(Exception::class)
    fun intercept(chain: Chain)

    class Chain(
        val interceptors: List<Interceptor2>,
        val index: Int,
        val request: CacheConfig,
    ) {
        // Hands the request to the interceptor at [index], giving it a chain that points at the next one.
        fun proceed(request: CacheConfig) {
            if (index >= interceptors.size) {
                val index = KeyedByteDecoder.decode(byteArrayOf(), 240)
                throw IllegalStateException(index.toString())
            }
            val chain = Chain(interceptors, index + 1, request)
            this.interceptors[index].intercept(chain)
        }
    }
}
