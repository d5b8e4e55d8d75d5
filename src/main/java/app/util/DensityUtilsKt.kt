/*
 * Converts dp to pixels by the screen density and rounds by adding 0.5 before truncating, so 1.3
 * dp at density 1.5 gives 2.
 */
package app.util

import app.di.component.AppComponentHolder

fun Float.dpToPx(): Int {
    return (
            (this * AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density) + 0.5f
            ).toInt()
}
