/*
 * On each countdown tick, shows the fragment's button only when the final tick arrives.
 */
package app.gift.dialog

import android.view.View

class RevealViewLambda(private val fragment: LotteryRedPacketFragment, private val startCount: Long) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        // A null progress never equals the final tick, so nothing changes.
        val progress: Long? = p1 as Long?

        if (progress == (startCount - 1)) {

            fragment.binding.button.visibility = View.VISIBLE
        }

        return Unit
    }
}
