/*
 * Declares one Retrofit GET that takes a query value and returns a nullable marker.
 */
package app.cache.api

import app.cache.api.model.EmptyMarker
import retrofit2.http.GET
import retrofit2.http.Query

interface CacheCleanApi
{
    @GET("get/cleandb")
    suspend fun cleanDatabase(@Query("values") value: String): EmptyMarker?
}
