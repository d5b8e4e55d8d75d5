/*
 * Casts each accepted value to AdResult and sets the holder dialog's statusView visibility from
 * the status ordinal, ignoring other statuses; a value of any other type makes the cast throw.
 */
package app.player.dialog

import ad.card.model.AdResult
import app.media.download.ResultCallback
import android.view.View

class VisibilityConsumer<T>(val holder: BaseDialog) : ResultCallback {

    override fun accept(t: Any) {
        val result = t as AdResult<*>
        // status ordinal 3 shows the view, ordinal 7 hides it
        when (result.status.ordinal) {
            3 -> {
                holder.binding.statusView.visibility = View.VISIBLE
            }

            7 -> {
                holder.binding.statusView.visibility = View.GONE
            }

            else -> {}
        }
    }

}
