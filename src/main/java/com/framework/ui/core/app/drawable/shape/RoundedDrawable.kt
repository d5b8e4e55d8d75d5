package com.framework.ui.core.app.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/**
 * A rectangle with rounded corners (12dp) filled with [color]; used as a dialog window's
 * background (colour 0: transparent, the dialog's layout draws its own).
 */
class RoundedDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        shape = RECTANGLE
        cornerRadius = 12 * density
        setColor(color)
    }
}
