package app.main.scenes.impl.ui.popup.view

import android.view.View
import app.media.download.ResultCallback
import app.main.scenes.databinding.PopupScenesResultHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CountdownDialog<T>(
    private val owner: CountdownOwner,
    private val continuation: Continuation<Boolean>
) : ResultCallback<T> {

    override fun accept(value: T) {
        val status = value as AdStatus? ?: return
        when (status.ordinal) {
            3 -> {
                (owner.outer.host as PopupScenesResultHost).root.visibility = View.GONE
            }
            6, 7 -> {
                continuation.resume(true)
            }
            else -> {}
        }
    }

}
