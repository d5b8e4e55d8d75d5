/*
 * Adapts a Boolean callback into a call that has the fragment's view model, cast to
 * ScenesViewModel, play the fragment's Lottie view once and notify the stored listener.
 */
package app.networkcheck

import app.scenes.observer.ScenesViewModel
import app.media.download.ResultCallback

class LottieAnimationLambda (private val fragment: NetworkCheckFragment2, private val lottieListener: ResultCallback<Boolean>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        (fragment.viewModel as ScenesViewModel).playAnimationOnce(fragment.binding.lottieView, lottieListener)

    }

}
