package app.base.kit.ui.page.fragment

import android.content.res.Resources

/** The screen's width in pixels. */
object ScreenUtils {
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels
}
