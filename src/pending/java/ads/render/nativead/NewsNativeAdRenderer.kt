/*
 * Inflates the news-style native ad layout through data binding and exposes its container, image,
 * title, subtitle and clickable views as AdViewBinder properties, with a subtitle where the simple
 * style has a body. inflateLayout must run before any property is read, because each getter reads
 * the lateinit binding.
 */
package ads.render.nativead

import ad.card.model.AdCard
import ads.render.LayoutIds
import ads.render.binding.NewsNativeBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import ui.nativead.binder.AdViewBinder

/** 新闻风格 */
class NewsNativeAdRenderer : AdViewBinder() {

    lateinit var binding: NewsNativeBinding

    override val containerView: ViewGroup get() = binding.container
    override val imageView: ImageView get() = binding.image
    override val titleView: TextView get() = binding.title
    override val subtitleView: TextView get() = binding.subtitle
    override val clickableView: View get() = binding.clickable

    override fun inflateLayout(context: Context, group: ViewGroup, ad: AdCard): View {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent false the root is returned unattached for the caller to add, and
        // each call rebinds the getters to the new layout.
        binding = DataBindingUtil.inflate<NewsNativeBinding>(
            layoutInflater,
            LayoutIds.ad_render_news_native,
            group,
            false
        )
        return binding.root
    }
}
