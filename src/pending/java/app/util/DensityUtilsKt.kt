package app.util

import lib.core.holder.AppComponentHolder

fun Float.dpToPx(): Int {
    return (
            (this * AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density) + 0.5f
            ).toInt()
}
