/*
 * Supplies the single-media ad layout, and inflateLayout must run first: it creates the binding
 * that the container, image and click-area views are then read from.
 */
package ads.render.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ui.nativead.binder.AdViewBinder
import ad.card.model.AdCard
import app.ad.render.binding.SingleMediaAdBinding

class NativeSingleMediaAdRenderer : AdViewBinder() {

    lateinit var singleMediaBinding: SingleMediaAdBinding

    override val containerView: ViewGroup?
        get() = singleMediaBinding.container

    override val imageView: ImageView?
        get() = singleMediaBinding.image

    override val clickableView: View?
        get() = singleMediaBinding.clickArea

    override fun inflateLayout(context: Context, parent: ViewGroup, adCard: AdCard): View {
        // Passing false means the parent only supplies layout params, and the caller attaches the
        // returned root.
        singleMediaBinding = SingleMediaAdBinding.inflate(LayoutInflater.from(context),
            parent, false)
        return singleMediaBinding.root
    }
}
