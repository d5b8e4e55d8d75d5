package app.network.remote.client.core.http.api

import app.base.core.framework.net.client.ApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The reward server's API: uploadAward POSTs a progress record as JSON on an IO thread and emits the reply text. */
object ApiProvider {

    fun service(): ApiProvider = this

    fun uploadAward(url: String, json: String): Observable<String> =
        Observable.fromCallable {
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
            ApiService.http.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body?.string() ?: "" }
        }.subscribeOn(Schedulers.io())
}
