/*
 * On click, records result code -2 and dismisses the fragment, allowing state loss.
 */
package app.gift.dialog

import android.view.View

class DismissClickListener(private val fragment: LotteryRedPacketSucFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        this.fragment.setResultCode(-2)

        this.fragment.dismissAllowingStateLoss()
    }
}
