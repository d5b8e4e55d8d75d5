package app.download.cache

import app.cache.api.CacheCleanApi
import app.network.client.ApiClientHolder

object ApiServiceProvider : () -> CacheCleanApi {
    override fun invoke(): CacheCleanApi {
        val retrofit = ApiClientHolder.apiClient.retrofit
        return retrofit.create(CacheCleanApi::class.java)
    }
}
