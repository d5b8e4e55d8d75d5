/*
 * Formats a float with String.format, using a pattern that ends in the given precision.
 */
package app.ui.anim

import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

object FloatFormatter {
    fun formatFloat(number: Float, precision: Int): String {
        return String.format(ooO0o0oO.oo000oo0(byteArrayOf(), 158) + precision + "", number)
    }
}
