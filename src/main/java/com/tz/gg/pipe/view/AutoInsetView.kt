/*
 * Spacer view sized to the top system window inset: onApplyWindowInsets records the insets once
 * and asks for a new layout when the height no longer matches, and onMeasure then reports that top
 * inset as the height.
 */
package com.tz.gg.pipe.view

import app.util.CoroutineUtils
import app.log.EventLog
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

/**
 * View whose height follows the top system window inset.
 */
class AutoInsetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    private val systemInsets = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a non-zero top inset is stored, later insets are ignored, and insets are returned
        // unconsumed either way.
        if (systemInsets.top > 0)
            return insets

        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom
        if (CoroutineUtils.isLoggable(1)) {
            val message = ByteStringDecoder.decode(byteArrayOf(), 96) + systemInsets +
                    KeyedByteDecoder.decode(byteArrayOf(), 23) + hashCode() +
                    ByteStringDecoder.decode(byteArrayOf(), 29) + insets.isConsumed
            EventLog.log(message)
        }
        // Relayout only when the height would change, e.g. a top inset of 72 with a measured
        // height of 0 triggers requestLayout, so onMeasure sets the height to 72.
        if (systemInsets.top != measuredHeight)
            requestLayout()
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(widthMeasureSpec)

        // Width is the spec size whatever its mode, and height is always the stored top inset, so
        // the view is 0 tall until insets arrive.
        setMeasuredDimension(widthSize, systemInsets.top)
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 104)
        }
    }
}
