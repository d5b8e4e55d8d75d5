/*
 * Configures Lottie views and controls their playback: playAnimation only prepares a view with an
 * asset, repeat count, restart mode and an end callback, while toggleAnimation starts or resumes
 * it and stopIfPlaying cancels it.
 */
package app.gson

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * 动画管理辅助类，负责统一管理动画的播放、停止和相关逻辑
 */
object AnimationHelper {
    // 播放动画，接受一个动画回调函数
    fun playAnimation(
        view: LottieAnimationView,
        animationAssetName: String,
        repeatCount: Int,
        onAnimationEnd: () -> Unit
    ) {
        // The view is made visible before loading the asset so that any later start is shown at
        // once.
        view.visibility = View.VISIBLE
        view.setAnimation(animationAssetName)
        view.repeatCount = repeatCount
        view.repeatMode = LottieDrawable.RESTART

        // 动画结束时回调
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onAnimationEnd()
            }
        })
    }

    // 切换播放状态
    fun toggleAnimation(view: LottieAnimationView) {
        // A progress above zero means the animation ran before and was paused, so it continues
        // from that frame instead of starting again from zero.
        if (view.progress > 0) {
            view.resumeAnimation()
        } else {
            view.playAnimation()
        }
    }

    // 停止动画
    fun stopIfPlaying(view: LottieAnimationView) {
        // Cancels only a running animation.
        if (view.isAnimating()) {
            view.cancelAnimation()
        }
    }
}
