package app.base.core.framework.net.client

import app.time.JsonConverter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The reward games' HTTP client: request(url) GETs the address on an IO thread and
 * convert hands the body text to the caller's JSON converter.
 */
object ApiService {

    // the one HTTP client of the reward games' requests (the upload API uses it too)
    internal val http by lazy { OkHttpClient() }

    fun client(): ApiService = this

    fun request(url: String): Call = Call(url)

    class Call(private val url: String) {

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> convert(converter: JsonConverter<T, T>): Observable<T> =
            Observable.fromCallable {
                http.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() ?: "" }
            }.subscribeOn(Schedulers.io()).map { converter.apply(it) as T }
    }
}
