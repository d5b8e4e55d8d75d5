/*
 * Handles each pending-queue emission for the splash fragment. It first sets the done flag of the
 * fragment's timeout job, if that job exists. On success it loads an ad into the fragment's ad
 * container with a BrowserViewModel as the result listener. On failure it passes -3 to the
 * observer and removes the fragment.
 */
package app.splash.ad

import ad.card.model.AdResult
import ad.queue.AdRequest
import androidx.lifecycle.Observer
import app.config.pipeline.AdLoader
import app.media.download.Resource
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ReadyObserver<T> constructor(val fragment: SplashAdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val resource: Resource<*> = o as Resource<*>
        // compareAndSet(false, true) changes the flag only while it is still false, so later
        // emissions leave it as it is.
        fragment.timeoutJob?.let { job ->
            job.done.compareAndSet(false, true)
        }
        if (resource.isSuccess) {
            val listener: ResultCallback<AdResult<AdRequest>> = BrowserViewModel<Any>(fragment)
            AdLoader.getInstance().loadAdForViewGroup(
                KeyedByteDecoder.StringDecoder.decrypt(
                    ByteArray(0),
                    116
                ),
                fragment.requireBinding().adContainer,
                fragment.getViewLifecycleOwner(),
                listener
            )
        } else {
            SplashAdFragment.getObserver(fragment).notifyResult(-3)
            SplashAdFragment.showAdDialog(fragment)
        }
    }
}
