/*
 * A shared function object that returns a new, empty android.graphics.Path on every call.
 */
package app.drawing.shape.path

import android.graphics.Path

object PathFactory : () -> Path {
    override fun invoke(): Path = Path()
}
