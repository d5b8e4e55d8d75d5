/*
 * Immutable wrapper holding a single boolean value.
 */
package app.gallery.common

data class BooleanFlag(
    val value: Boolean
)
