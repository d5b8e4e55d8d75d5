/*
 * Loads images into ImageViews through a builder taken from the view's context. loadPrimary and
 * loadFallback share the same size and placeholder setup and differ only in the style call they
 * apply last. loadIntoView lets the caller configure the builder, then calls prepare and into in
 * that order. Both load methods return true whatever happens to the load.
 */
package image.glide

import app.imaging.loader.BaseDialog
import app.imaging.loader.GlideManagerHolder
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoadCallback

class GlideImageLoader : ImageLoadCallback {

    override fun loadPrimary(view: ImageView, model: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        loadIntoView(view, model) { primaryBuilder, _ ->
            applyPlaceholders(primaryBuilder, width, height, placeholderResId, errorResId)
            primaryBuilder.primaryStyle()
        }
        return true
    }

    override fun loadFallback(view: ImageView, model: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        loadIntoView(view, model) { secondaryBuilder, _ ->
            applyPlaceholders(secondaryBuilder, width, height, placeholderResId, errorResId)
            secondaryBuilder.fallbackStyle()
        }
        return true
    }

    // The action receives the same request builder for both arguments.
    fun loadIntoView(view: ImageView, model: Any, action: (
        BaseDialog<Drawable>,
        BaseDialog<Drawable>
    ) -> Unit) {
        val builder = GlideManagerHolder.from(view.context).load(model)
        action(builder, builder)
        // prepare runs after the caller has configured the builder and before into starts loading
        // into the view.
        builder.prepare()
        builder.into(view)
    }

    // A resource id of 0 falls back to the empty image icon.
    private fun applyPlaceholders(builder: BaseDialog<Drawable>, width: Int, height: Int, placeholderResId: Int, errorResId: Int) {
        // Resizing needs both dimensions to be positive: with width 200 and height 0 the builder
        // is left at its default size.
        if (width > 0 && height > 0) {
            builder.resize(width, height)
        }
        if (placeholderResId != 0) {
            builder.placeholder(placeholderResId)
        } else {
            builder.placeholder(Drawables.api_icon_image_empty)
        }

        if (errorResId != 0) {
            builder.error(errorResId)
        } else {
            builder.error(Drawables.api_icon_image_empty)
        }
    }
}
