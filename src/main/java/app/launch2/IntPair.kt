/*
 * Immutable value pair that holds a width and a height as integers.
 */
package app.launch2

data class IntPair(val width: Int, val height: Int)
