/*
 * Turns download progress into speed readings posted to the view model's netDelay. onClose resumes
 * the waiting coroutine with true, while a failure or a state change cancels the download manager.
 */
package app.networktest.taskdata

import app.security.crypto.StringDecoder
import app.util.LogUtil
import app.model.core.TaggedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import net.galletro.ProgressListener
import androidx.lifecycle.LifecycleOwner as ooO00oO0_2
import app.security.crypto.StringDecoder as KeyedByteDecoder

class NetworkDownloadListener(
        name: String,
        val lastUpdate: Ref.LongRef,
        val start: Long,
        val continuation: Continuation<Boolean>,
        val viewModel: NetworkTestViewModel,
        val lifecycleSource: ooO00oO0_2
) : ProgressListener {
    override fun onClose() {
        continuation.resume(true)
    }

    override fun onFailed(e: Throwable) {
        LogUtil.logWarn(KeyedByteDecoder.decode(byteArrayOf(), 76), KeyedByteDecoder.decode(byteArrayOf(), 72))
        // Tag -1 marks a failed run and carries the exception message, while speed updates use tag
        // 0.
        viewModel.netDelay.value = TaggedValue(-1, e.message)
        viewModel.downloadManager?.cancel()
    }

    override fun onStateChanged(state: Boolean) {
        LogUtil.logWarn(StringDecoder.decode(byteArrayOf(), 177), KeyedByteDecoder.decode(byteArrayOf(), 213))
        viewModel.downloadManager?.cancel()
    }

    override fun update(currentFrame: Long, readLength: Long, contentLength: Long) {
        val now = System.currentTimeMillis()
        // Report at most once every 50 ms
        if (now - lastUpdate.element < 50) return
        lastUpdate.element = now
        val useTime = (now - start) / 1000.0f
        // Bytes per second averaged over the whole run: 2,000,000 bytes after 4000 ms gives 4.0 s
        // and 500000. A zero elapsed time makes the float division infinite, which toLong turns
        // into Long.MAX_VALUE.
        val bps = (readLength / useTime).toLong()
        LogUtil.logWarn(StringDecoder.decode(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 53) + bps)
        viewModel.netDelay.postValue(TaggedValue(0, KeyedByteDecoder.decode(byteArrayOf(), 15), bps))
    }
}
