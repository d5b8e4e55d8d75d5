package app.base.kit.ui.page.fragment

import app.core.common.base.util.BrowserViewModel

/** The screen's width in pixels. */
object ScreenUtils {
    fun width(): Int = BrowserViewModel.screenWidth()
}
