/*
 * Frame layout that, when scaleMode is 4 and a content size is set, measures its first child at
 * exactly contentWidth by contentHeight and scales it to fill the padded width. onMeasure stores
 * scale, and onLayout reads it to centre and scale the child, so measure must run first. Otherwise
 * plain FrameLayout behaviour applies.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * Native ad container; with render template 4 its first child is measured at the content size
 * and scaled to fit the available width.
 */
class AdContainerLayout @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    var scale: Float = 1.0f

    /**Native ad render template*/
    var scaleMode: Int = 0

    fun isScaledLayoutActive(): Boolean {
        return scaleMode == 4 && contentWidth > 0 && contentHeight > 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isScaledLayoutActive()) {
            this.getChildAt(0)?.let {
                val width = FrameLayout.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
                // Example: width 1080, no padding and contentWidth 720 give a scale of 1.5, so a
                // contentHeight of 400 yields a measured height of 600.
                val hScale =
                    ((width - paddingStart - paddingEnd).toFloat() / contentWidth).also { scale = it }
                val height: Int = paddingTop + (hScale * contentHeight).toInt() + paddingBottom
                setMeasuredDimension(width, height)

                it.measure(
                    MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
                )

            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isScaledLayoutActive()) {
            this.getChildAt(0)?.let {
                val width = right - left
                val height = bottom - top
                val contentWidth = width - paddingStart - paddingEnd
                val contentHeight = height - paddingTop - paddingBottom
                // Scaling pivots on the child's centre, so the child is offset by half the size
                // difference. With 720 content in a 1080 box, w2 is -180, which lays the child out
                // at 180..900 before it is scaled to 1080.
                val w2 = (this.contentWidth - contentWidth) / 2
                val h2 = (this.contentHeight - contentHeight) / 2

                val dl = paddingStart - w2
                val dr = width + w2 - paddingEnd
                val dt = paddingTop - h2
                val db = height + h2 - paddingBottom
                it.scaleX = scale
                it.scaleY = scale
                it.layout(dl, dt, dr, db)
            }
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }
}
