/*
 * Setting a different imageUrl clears loadRequested and requests a layout, while setting the same
 * URL does nothing. The next onLayout claims the flag with compareAndSet and hands the URL to
 * ImageLoader, so later layouts with an unchanged URL start no further loads.
 */
package com.vellafen.apiimpl.ad.widget

import app.image.loader.ImageLoader

import android.content.Context
import android.content.res.Resources

import androidx.appcompat.widget.AppCompatImageView

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

/**
 * Image view that loads its image URL once, on the first layout after the URL changes.
 */
class AdImageView @JvmOverloads constructor(context: Context) : AppCompatImageView(context) {
    val loadRequested = AtomicBoolean(false)

    /**Image address*/
    var imageUrl: String = ""
        set(value) {
            if (value != field) {
                field = value
                loadRequested.set(false)
                requestLayout()
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        if (imageUrl.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            // A layout with no width and no height falls back to 360 by 640 dp in pixels, for
            // example 1080 by 1920 at density 3.
            if (width <= 0 && height <= 0) {
                // use default size
                val dm = Resources.getSystem().displayMetrics
                val w = (360.0f * dm.density + 0.5f).toInt()
                val h = (640.0f * dm.density + 0.5f).toInt()
                ImageLoader.instance.loadWithPlaceholder(this, imageUrl, 0, w, h)
            } else {
                // The larger side is passed for both dimensions, so a 300 by 200 view requests 300
                // by 300.
                val radius = max(width, height)
                ImageLoader.instance.loadWithPlaceholder(this, imageUrl, 0, radius, radius)
            }
        }
    }
}
