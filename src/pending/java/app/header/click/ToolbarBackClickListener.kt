/*
 * Forwards toolbar clicks to the listener's onWalletClick; does nothing while no listener is set.
 */
package app.header.click

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

class ToolbarBackClickListener(@JvmField val view: CommonHeaderToolbar) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.listener?.onWalletClick()
    }
}
