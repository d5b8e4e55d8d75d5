/*
 * Observer that sets the toolbar's wallet balance from an AnimatorEvent whose name carries the
 * amount as text.
 */
package module.scratchers.listener

import app.util.CoroutineUtils
import app.ui.animation.wrapper.AnimatorEvent
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import androidx.lifecycle.Observer

class WalletBalanceObserver(
    val owner: MirorioFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val event = value as AnimatorEvent
        // Events that are not named are ignored, and a named event whose name is null sets the
        // balance to 0.
        if (event.isNamed() == true) {
            owner.binding.toolbar.setWalletBalance(event.name?.let { CoroutineUtils.parseFloat(it) } ?: 0f)
        }
    }

}
