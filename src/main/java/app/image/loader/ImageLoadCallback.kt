/*
 * Contract for two ways of loading a model into an ImageView at a given size, with placeholder and
 * error resources; ImageLoader forwards calls to an implementation of it.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoadCallback {
    fun loadPrimary(view: ImageView, model: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean
    fun loadFallback(view: ImageView, model: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean
}
