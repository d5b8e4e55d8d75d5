package com.toolkit.android.lib.ui.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeColors {

    /** The theme's colorPrimary. */
    fun getPrimaryColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }
}
