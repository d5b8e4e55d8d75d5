/*
 * Hides the dust screen's progress UI when invoked as a no-argument callback. It sets the tab
 * state to false through DustFragment.updateTabState, hides progressView and toggles or stops the
 * related animations.
 */
package app.dust.action

import android.view.View
import app.scenes.lib.binding.DustViewHolder
import app.scenes.lib.ui.scene.model.tools.newtools.helper.AnimationHelper
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustHideAction(private val holder: DustViewHolder, private val fragment: DustFragment) :
    () -> Unit {

    override fun invoke() {
        DustFragment.updateTabState(fragment, holder, false)
        holder.progressView.visibility = View.GONE
        val lottie = holder.loadingAnimation
        AnimationHelper.toggleAnimation(lottie)
        AnimationHelper.stopIfPlaying(holder.progressView)
    }

}
