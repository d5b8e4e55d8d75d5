/*
 * Describes a named option with summary and icon; its selection is mutable and starts true.
 */
package app.model

import android.graphics.drawable.Drawable

data class NotifyOption(
    val name: String,
    val summary: String,
    val icon: Drawable,
    var selected: Boolean = true,
)
