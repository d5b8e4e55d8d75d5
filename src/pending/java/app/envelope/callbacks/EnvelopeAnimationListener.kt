/*
 * Listens to an envelope animation for an EnvelopeTestFragment; start and end each only access the
 * fragment's viewModel, and repeat does nothing.
 */
package app.envelope.callbacks

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class EnvelopeAnimationListener(
    val fragment: EnvelopeTestFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        fragment.viewModel
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.viewModel
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
