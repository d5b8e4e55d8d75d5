package app.flow.ui

import app.main.core.databinding.SceneFragmentBinding
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

/**
 * Called when the scene animation of [owner] has loaded: from then on a tap on the animation
 * hands the page's link on and closes the page (BackClickListener).
 */
class SceneCompositionListener(
    val owner: SceneAnimFragment
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition?) {
        (owner.requireBinding() as SceneFragmentBinding).animationView
            .setOnClickListener(BackClickListener(owner))
    }
}
