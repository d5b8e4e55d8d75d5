/*
 * Dispatches AdStatus changes to four overridable hooks that default to doing nothing.
 */
package ad.queue

import app.observe.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

open class AdStatusObserver : Observer {

    /**
     * Null is ignored, a non-null value that is not AdStatus throws ClassCastException, and
     * unlisted statuses fall through silently.
     */
    override fun onChanged(t: Any?) {
        (t as AdStatus?)?.let {
            when (it) {
                AdStatus.READY -> onReady()

                AdStatus.FAIL -> onFailed()

                AdStatus.CLICKED -> onClicked()

                AdStatus.CLOSED -> onClosed()

                else -> {
                    // do nothing
                }
            }
        }
    }

    open fun onReady() {}

    open fun onFailed() {}

    open fun onClicked() {}

    open fun onClosed() {}

}
