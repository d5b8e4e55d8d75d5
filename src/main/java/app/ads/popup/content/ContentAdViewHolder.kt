/*
 * Supplies the views an ad binder fills for an AdCard, all read through one view binding.
 * inflateLayout creates that binding, so it must run before any overridden view property is read.
 */
package app.ads.popup.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.nativead.binder.AdViewBinder
import ad.card.model.AdCard
import app.ads.popup.databinding.EsContentAdViewBinding

class ContentAdViewHolder : AdViewBinder() {
    /**
     * Reading this before inflateLayout throws UninitializedPropertyAccessException. Each new
     * inflate replaces it, so the properties then return views from the newest layout.
     */
    lateinit var binding: EsContentAdViewBinding
    override val iconView: ImageView
        get() = binding.adIcon
    override val containerView: ViewGroup
        get() = binding.adContainer
    override val imageView: ImageView
        get() = binding.adImage
    override val titleView: TextView
        get() = binding.adTitle
    override val subtitleView: TextView
        get() = binding.adSubtitle
    override val bodyView: TextView
        get() = binding.adBody
    override val clickableView: View
        get() = binding.adClickArea

    override fun inflateLayout(context: Context, group: ViewGroup, ad: AdCard): View {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, the layout gets the group's layout params but is not added to
        // it, so the caller must attach the returned root.
        binding = EsContentAdViewBinding.inflate(inflater, group, false)
        return binding.root
    }
}
