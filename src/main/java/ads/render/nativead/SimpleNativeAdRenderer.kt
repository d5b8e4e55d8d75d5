/*
 * Inflates the simple-style native ad layout through data binding and exposes its container,
 * image, title, body and clickable views as the AdViewBinder view properties. inflateLayout must
 * run before any of these properties is read, because each getter reads the lateinit binding.
 */
package ads.render.nativead

import ad.card.model.AdCard
import ads.render.LayoutIds
import ads.render.binding.SimpleNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ui.nativead.binder.AdViewBinder

/** 简约风格 */
class SimpleNativeAdRenderer : AdViewBinder() {

    lateinit var binding: SimpleNativeBinding

    override val containerView: ViewGroup get() = binding.container
    override val imageView: ImageView get() = binding.image
    override val titleView: TextView get() = binding.title
    override val bodyView: TextView get() = binding.body
    override val clickableView: View get() = binding.clickable

    override fun inflateLayout(context: Context, group: ViewGroup, ad: AdCard): View {
        val layoutInflater = LayoutInflater.from(context)
        // Passing false means group only supplies layout parameters; the returned root is not
        // attached, and each call replaces binding, so getters then point at the newest layout.
        binding = DataBindingUtil.inflate<SimpleNativeBinding>(
            layoutInflater,
            LayoutIds.ad_render_simple_native,
            group,
            false
        )
        return binding.root
    }
}
