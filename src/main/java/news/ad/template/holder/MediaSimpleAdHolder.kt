/*
 * Inflates a simple media ad layout through its generated view binding and hands the container,
 * image, title, body and clickable views to AdViewBinder. inflateLayout stores the binding, and
 * every view property reads through it, so they all return null until inflateLayout has run.
 */
package news.ad.template.holder

import ads.render.binding.SimpleNativeBinding as MediaSimpleAdBinding
import ui.nativead.binder.AdViewBinder
import ad.card.model.AdCard
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class MediaSimpleAdHolder : AdViewBinder() {
    /**
     * Replaced on each inflateLayout call, so the view properties follow the latest inflated
     * layout.
     */
    var binding: MediaSimpleAdBinding? = null

    override val containerView: ViewGroup?
        get() = binding?.container
    override val imageView: ImageView?
        get() = binding?.image
    override val titleView: TextView?
        get() = binding?.title
    override val bodyView: TextView?
        get() = binding?.body
    override val clickableView: View?
        get() = binding?.clickable

    override fun inflateLayout(context: Context, parent: ViewGroup, adCard: AdCard): View {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent false, the root is not added to parent here; parent only supplies
        // layout parameters.
        val binding = MediaSimpleAdBinding.inflate(layoutInflater, parent, false)
        this.binding = binding
        return binding.root
    }
}
