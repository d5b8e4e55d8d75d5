/*
 * Runs a PulseAnimation tied to the lifecycle owner, with ZoomConfigLambda as its setup, passing
 * scaleFactor, baseScale, then scaleFactor again.
 */
package app.ui.anim

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.animation.wrapper.PulseAnimation

object ViewAnimations {
    fun animateZoom(currentView: View, lifecycleOwner: LifecycleOwner, scaleFactor: Float = 1f, baseScale: Float = 1.1f, duration: Long = 1000L,) {
        val zoomAnimation = PulseAnimation(lifecycleOwner, ZoomConfigLambda)
        zoomAnimation.animate(currentView, duration, scaleFactor, baseScale, scaleFactor)
    }
}
