package app.splash.ad

import androidx.lifecycle.Observer
import app.config.pipeline.AdLoader
import app.media.download.Resource
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ReadyObserver<T> constructor(val fragment: SplashAdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val resource: Resource<*> = o as Resource<*>
        fragment.timeoutJob?.let { job ->
            job.done.compareAndSet(false, true)
        }
        if (resource.isSuccess) {
            val listener: ResultCallback<Any?> = BrowserViewModel<Any>(fragment)
            AdLoader.getInstance().loadAd(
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
