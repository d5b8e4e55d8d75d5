/*
 * Turns ad status callbacks into the result of a suspended wait. A viewed or dismissed status
 * resumes the continuation with true, while a failure only hides the owner's popup host view and
 * leaves the caller suspended.
 */
package app.ad.status

import android.view.View
import app.databinding.PopupScenesResultHost
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusListener<T>(@JvmField val owner: StatusOwner, @JvmField val continuation: Continuation<Boolean>) : ResultCallback {

    override fun accept(t: Any?) {
        // A null status is ignored.
        val status = t as AdStatus?
            ?: return
        when (status) {
            AdStatus.STATUS_FAILED -> {
                (owner.fragment.binding() as PopupScenesResultHost).view.visibility = View.GONE
            }
            AdStatus.STATUS_VIEWED -> continuation.resume(true)
            AdStatus.STATUS_DISMISS -> {
                continuation.resume(true)
            }
            else -> {}
        }
    }

}
