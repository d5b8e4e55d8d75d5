package com.vellafen.sceneslib.ui.scenes.model.networktest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galletro.ProgressInterceptor
import net.galletro.ProgressListener
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The speed test's timed download (app.networktest.taskdata): fetches the URL through OkHttp with the
 * progress interceptor, so the progress listener hears each read, for as long as the owner lives. A failure
 * goes to the progress listener on the main thread, the end of the download as a state change; stop ends
 * the download and closes the page's listener.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {

    var listener: ProgressListener? = null

    val isRunning = AtomicBoolean(false)

    private var job: Job? = null

    private var call: Call? = null

    fun start(url: String, progressListener: ProgressListener) {
        job = owner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val client = OkHttpClient.Builder()
                        .addInterceptor(ProgressInterceptor(progressListener))
                        .build()
                    val newCall = client.newCall(Request.Builder().url(url).build())
                    call = newCall
                    newCall.execute().use { response -> response.body?.source() }
                }
                progressListener.onStateChanged(true)
            } catch (e: Exception) {
                // a download that was cancelled or stopped ends here without a failure
                coroutineContext.ensureActive()
                progressListener.onFailed(e)
            }
        }
    }

    fun cancel() {
        isRunning.set(false)
        call?.cancel()
        job?.cancel()
    }

    fun stop() {
        cancel()
        listener?.onClose()
    }
}
