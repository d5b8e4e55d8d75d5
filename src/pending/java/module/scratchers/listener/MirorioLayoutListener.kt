/*
 * Adds an overlay beside the fragment's close button once the view has been laid out, then stops
 * listening so the work happens only once.
 */
package module.scratchers.listener

import app.util.CoroutineUtils
import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import module.scratchers.databinding.ScratchersBinding

class MirorioLayoutListener(
    val fragment: MirorioFragment
) : View.OnLayoutChangeListener {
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
        // Unregisters first so later layout passes do not add the overlay again.
        v.removeOnLayoutChangeListener(this)
        // Horizontal offset is half the close button's width minus 40 dp, so a 120 px button at 2x
        // density gives 60 - 80 = -20 px.
        val lift =
            fragment.binding.content.closeButton.width / 2 - CoroutineUtils.dpToPx(fragment.requireActivity(), 40)
        val top = CoroutineUtils.dpToPx(fragment.requireActivity(), 10)
        val view =
            (fragment.binding as ScratchersBinding).content.container
        fragment.lazyState.value.addOverlay(
            view,
            (fragment.binding as ScratchersBinding).content.closeButton,
            lift,
            top
        )
    }

}
