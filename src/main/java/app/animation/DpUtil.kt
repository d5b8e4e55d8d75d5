/*
 * Converts dp to pixels with TypedValue.applyDimension, reading display metrics from the app
 * component's context on each call.
 */
package app.animation

import android.util.TypedValue
import app.di.component.AppComponentHolder

object DpUtil {
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            AppComponentHolder.baseAppComponent.context()
                .resources.displayMetrics
        )
    }
}
