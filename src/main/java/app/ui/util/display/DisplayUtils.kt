/*
 * Converts sp to pixels using scaledDensity, rounding by adding 0.5 before truncating.
 */
package app.ui.util.display

import android.content.Context

fun spToPx(context: Context, sp: Float): Int {

    val fontScale = context.applicationContext.resources.displayMetrics.scaledDensity

    return (sp * fontScale + 0.5f).toInt()
}
