package app.news.font

import support.state.ValueHolder

/**
 * News text size: the news ad config sets it from its font level (0, 1, 2) when the app is ready,
 * and news screens observe [fontSize].
 */
class FontSizeManager private constructor() {

    val fontSize: ValueHolder<Int> = ValueHolder()

    // Level 1 maps to a 120% text size, level 2 to 140%, anything else to 100% (as the news detail's text zoom does).
    fun levelToSize(level: Int): Int = when (level) {
        1 -> 120
        2 -> 140
        else -> 100
    }

    // The font level (0, 1, 2) of the size set now: 120% is level 1, 140% level 2, anything else (or none yet) 0.
    fun fontLevel(): Int = when (fontSize.value) {
        120 -> 1
        140 -> 2
        else -> 0
    }

    companion object {
        private val lazyInstance: Lazy<FontSizeManager> = lazy { FontSizeManager() }

        @JvmStatic
        fun getInstance(): FontSizeManager = lazyInstance.value
    }
}
