/*
 * Passes clicks to the view's listener as onMoneyClick with the view, its position tag, money and
 * true; skipped without a listener.
 */
package app.suspense.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(@JvmField val view: SuspenseMoneyView) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.run {
            if (listener != null) {
                listener?.onMoneyClick(this, positionTag, money, true)
            }
        }
    }
}
