/*
 * Places a Lottie animation view inside a parent layout, positioned relative to another view, and
 * detaches views from their parents. On construction the helper registers itself as an observer of
 * the given owner's lifecycle. It keeps only the most recently added animation view, which is the
 * one clearAnim cancels.
 */
package com.tz.scenes.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class FingerHelper(private var imageFolder: String, private var animationFile: String, var loop: Boolean, val lifecycleOwner: LifecycleOwner): DefaultLifecycleObserver {

    private var animationView: LottieAnimationView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    fun addAnimationView(parent: ViewGroup, fromView: View, offX: Int = 0, offY: Int = 0, imageSizeDp: Float = 60f): View {
        val pArr = IntArray(2)
        val sArr = IntArray(2)
        // Both views' window coordinates are subtracted so the position becomes relative to the
        // parent's top-left corner.
        parent.getLocationInWindow(pArr)
        fromView.getLocationInWindow(sArr)
        val context = parent.context
        animationView = LottieAnimationView(context)
        animationView?.let {
            it.setImageAssetsFolder(imageFolder)
            it.setAnimation(animationFile)
            // Without loop the animation keeps Lottie's default repeat count.
            if (loop) it.repeatCount = LottieDrawable.INFINITE
            it.playAnimation()
        }
        // Converts dp to px with rounding: at density 2, 60dp gives 120.5, truncated to 120 px.
        // Width and height match, so the view is square.
        val w =
            (imageSizeDp * Resources.getSystem().displayMetrics.density.toFloat() + 0.5f).toInt()
        val h =
            (imageSizeDp * Resources.getSystem().displayMetrics.density.toFloat() + 0.5f).toInt()
        // The animation's left edge, not its center, lands on fromView's horizontal midpoint.
        animationView!!.x = (sArr[0] - pArr[0] + fromView.width / 2).toFloat() + offX
        // Vertically centers the animation on fromView.
        animationView!!.y = (sArr[1] - pArr[1] + (fromView.height - h) / 2).toFloat() + offY
        val layoutParams = ViewGroup.LayoutParams(w, h)
        parent.addView(animationView, layoutParams)
        return animationView!!
    }

    fun removeFromParent(view: View?) {
        if (view != null) {
            val parent: ViewParent? = view.parent
            // A null view, or one whose parent is not a ViewGroup, is left untouched.
            if (parent != null && parent is ViewGroup) parent.removeView(view)
        }
    }
}
