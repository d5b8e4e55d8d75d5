/*
 * A dialog that shows a loading image and builds an endless rotation for it. The init block
 * inflates the layout, finds the image and configures the animation. Closing the dialog through
 * either cancel or dismiss stops the animation and detaches it from the image.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.module.cleanup.core.LayoutRes
import app.module.cleanup.core.ResIds
import app.module.cleanup.core.StyleRes

class AppManagerLoadingDialog(context: Context) :
    Dialog(context, StyleRes.LoadingDialogTheme) {
    val imageView: ImageView

    val rotateAnimation: RotateAnimation

    init {
        setContentView(LayoutRes.cleanup_app_manager_dialog_loading)
        imageView = findViewById(ResIds.iv_loading)

        // The pivot is at half of the view's own width and height, and the image turns from 0 to
        // 360 degrees once every 1000 ms. The linear interpolator keeps the speed even, and
        // RESTART together with INFINITE loops the turn from 0 again.
        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = 1000
            this.repeatCount = Animation.INFINITE
            this.interpolator = LinearInterpolator()
            this.repeatMode = Animation.RESTART
        }
    }

    override fun cancel() {
        super.cancel()

        // Both close paths run the same two steps, so the image is left without an attached
        // rotation whichever one is used.
        rotateAnimation.cancel()
        imageView.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()

        rotateAnimation.cancel()
        imageView.clearAnimation()
    }
}
