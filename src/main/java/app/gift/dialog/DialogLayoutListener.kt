/*
 * Reads the overlay config from the fragment's state holder and passes it the container, the
 * confirm button and pixel offsets computed when the view lays out.
 */
package app.gift.dialog

import android.view.View
import app.animation.OverlayConfig
import app.util.CoroutineUtils.dpToPx

// Positions the overlay next to the confirm button once, after the first layout pass.
class DialogLayoutListener(private val fragment: GiftBigDialogFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Unregistering first means this runs only on the first layout change.
        v.removeOnLayoutChangeListener(this)

        // Half the button width minus 40 dp: a 300 px button with dpToPx giving 80 yields 70.
        val offsetX: Int = (fragment.binding.confirmButton.width / 2) - dpToPx(fragment.requireActivity(), 40)
        val offsetY: Int = dpToPx(fragment.requireActivity(), 10)

        val config: OverlayConfig = fragment.stateHolder.value as OverlayConfig

        config.addOverlay(
            fragment.binding.container,
            fragment.binding.confirmButton,
            offsetX,
            offsetY
        )
    }
}
