package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView

/** Plays, stops and releases the tool pages' Lottie animations. */
object LottieHelper {

    /** Plays the asset [assetName] [repeatCount] more times (-1: for ever), then runs [onEnd]. */
    fun play(view: LottieAnimationView, assetName: String, repeatCount: Int, onEnd: (() -> Unit)? = null) {
        view.setAnimation(assetName)
        view.repeatCount = repeatCount
        if (onEnd != null) {
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }
        view.playAnimation()
    }

    /** Stops the animation at its first frame. */
    fun stop(view: LottieAnimationView) {
        view.cancelAnimation()
        view.progress = 0f
    }

    /** Stops the animation and drops its listeners. */
    fun release(view: LottieAnimationView) {
        view.cancelAnimation()
        view.removeAllAnimatorListeners()
    }
}
