/*
 * On click, passes -2 to dismissWithCode, then dismisses the fragment allowing state loss.
 */
package app.gift.dialog

import android.view.View

class ExitClickListener(private val fragment: LotteryRedPacketFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        this.fragment.dismissWithCode(-2)

        this.fragment.dismissAllowingStateLoss()
    }
}
