package app.ui.draw.page.fragment.ext

/** The whole part of a parsed reading (such as a ping time in ms) as an index value. */
fun Float.toIndex(): Int = toInt()
