/*
 * On any dialog button click, records the current time as the last launch time, sends an analytics
 * event through the owning fragment, and closes its activity.
 */
package app.ads.popup.content

import android.content.DialogInterface
import android.app.Activity as FinishableActivity
import app.common.ext.fragment.analytics.track.trackAnalytics
import app.scenes.lock.help.ScenesHolder
import app.security.crypto.StringDecoder as KeyedByteDecoder

class FinishActivityClickListener(
    @JvmField val owner: EmptyScreenFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ScenesHolder.getInstance().lastLaunchTime = System.currentTimeMillis()
        val decoded = KeyedByteDecoder.decode(
            byteArrayOf(),
            149 + 78
        )
        owner.trackAnalytics(decoded)
        (owner.activity as? FinishableActivity)?.apply {
            finish()
            // Zero for both animations closes the activity with no transition. Calling this right
            // after finish makes it apply to this close.
            overridePendingTransition(0, 0)
        }
    }
}
