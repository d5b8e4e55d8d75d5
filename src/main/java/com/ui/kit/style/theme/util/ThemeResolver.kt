package com.ui.kit.style.theme.util

import android.content.Context
import android.util.TypedValue

/** Resolves resources from the current context's theme (the landing page's background). */
object ThemeResolver {
    /** The drawable resource of the theme's window background. */
    fun getBackgroundDrawable(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.windowBackground, value, true)
        return value.resourceId
    }
}
