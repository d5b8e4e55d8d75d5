/*
 * Builds SpannableStrings that give each listed substring of a source text either an absolute text
 * size or a foreground color. Both builders skip null items, find where each item starts in the
 * source and span from that start to the start plus the item's length. They then call
 * applySpanRange, which adds bold only when asked.
 */
package app.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import lib.text.IntParser

internal fun applySizeSpan(
    source: String,
    spanSource: Array<String?>,
    size: Int
): SpannableString {

    val spannable = SpannableString(source)

    val size2 = spanSource

    // A size of zero or less, like a color of 0 below, returns the text with no spans.
    if (size > 0) {
        for (item in size2) {

            item ?: continue
            val start = IntParser.indexOf(source, item)

            // A start below zero ends the loop and returns at once, so items after it get no span
            // even if the text holds them.
            if (start < 0) return spannable


            // The end is exclusive, so an item starting at 4 with length 3 covers indices 4
            // through 6.
            val end = start + item.length

            // Passing true makes the size count in dp.
            spannable.setSpan(
                AbsoluteSizeSpan(size, true),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.applySpanRange(false, start, end)
        }
    }

    return spannable

}


internal fun applyColorSpan(
    source: String,
    spanSource: Array<String?>,
    color: Int
): SpannableString {
    val spannable = SpannableString(source)

    if (color != 0) {
        for (item in spanSource) {
            if (item != null) {
                val start = IntParser.indexOf(source, item)
                if (start < 0) return spannable

                val end = start + item.length

                spannable.setSpan(
                    ForegroundColorSpan(color), start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.applySpanRange(false, start, end)
            }

        }
    }
    return spannable
}

internal fun SpannableString.applySpanRange(
    bold: Boolean,
    start: Int,
    end: Int
) {

    if (bold)
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

}
