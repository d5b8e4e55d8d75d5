package app.common.core.base.lib.widget.drawable

import android.graphics.drawable.ColorDrawable

/** A list divider of one color, [height] pixels high (the height an item decoration gives it). */
class DividerDrawable(private val height: Int) : ColorDrawable() {
    override fun getIntrinsicHeight(): Int = height
}
