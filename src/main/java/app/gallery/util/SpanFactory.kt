/*
 * Builds text coloured entirely with one foreground colour span.
 */
package app.gallery.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpanFactory {
    fun createColoredText(text: String, color: Int): SpannableStringBuilder {
        val spannableStringBuilder  = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        val colorSpan = ForegroundColorSpan(color)

        // The span covers the whole text. Exclusive-inclusive means text later appended at the end
        // is coloured too, but text inserted at the start is not.
        spannableStringBuilder.setSpan(
            colorSpan,
            0,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }

}
