/*
 * Inflates the native render layout and hands its views to the AdViewBinder base class:
 * inflateLayout creates the binding, and the container, title, body and clickable getters read
 * from it afterwards.
 */
package app.gallery.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.nativead.binder.AdViewBinder
import ad.card.model.AdCard
import app.gallery.ui.databinding.NativeRenderBinding

/**
 * Native-ad binder for the gallery's native render layout.
 *
 * Exposes the container, title, body and clickable views of the inflated binding.
 */
class NativeRenderHolder() : AdViewBinder() {
    /**
     * Assigned only in inflateLayout, so reading any view getter before then throws, and each new
     * inflation replaces the views they return.
     */
    private lateinit var binding: NativeRenderBinding

    override val containerView: ViewGroup
        get() = binding.container
    override val titleView: TextView
        get() = binding.title
    override val bodyView: TextView
        get() = binding.body

    override val clickableView: View?
        get() = binding.clickable

    override fun inflateLayout(
        context: Context,
        parent: ViewGroup,
        adCard: AdCard,
    ): View {
        val inflater = LayoutInflater.from(context)
        // Passing false uses parent only for layout params without attaching to it, and the root
        // is returned instead.
        binding =
            NativeRenderBinding.inflate(
                inflater,
                parent,
                false,
            )
        return binding.root
    }
}
