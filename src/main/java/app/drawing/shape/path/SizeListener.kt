/*
 * A callback contract for being told a new width w and height h.
 */
package app.drawing.shape.path

interface SizeListener {
    fun onSizeChanged(w: Int, h: Int)
}
