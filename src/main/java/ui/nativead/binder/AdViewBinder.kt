package ui.nativead.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loader.ImageLoader
import ad.card.model.AdCard

/**
 * Default implementation of a row-data binder for an [AdCard].
 *
 *
 * This class will bind data into views. You need to implement specific methods to report
 * those view.
 */
abstract class AdViewBinder : ViewBinder {
    override fun createView(context: Context, parent: ViewGroup, ad: AdCard): View {
        val view: View = inflateLayout(context, parent, ad)

        // We use this list to track the views we bind; it is handed to the ad's view mapper.
        val impressionViews: MutableList<View> = ArrayList()
        val containerView: ViewGroup? = containerView
        if (containerView != null) {
            impressionViews.add(containerView)
            containerView.removeAllViews()
            val oldParent = ad.adView.getParent()
            if (oldParent is ViewGroup) {
                (oldParent as ViewGroup).removeAllViews()
            }
            containerView.addView(ad.adView)
        }
        val titleView = titleView
        if (titleView != null) {
            impressionViews.add(titleView)
            titleView.setText(ad.title)
        }
        val subtitleView = subtitleView
        if (subtitleView != null) {
            impressionViews.add(subtitleView)
            subtitleView.setText(ad.subtitle)
        }
        val bodyView = bodyView
        if (bodyView != null) {
            impressionViews.add(bodyView)
            bodyView.setText(ad.landingUrl)
        }
        val iconView = iconView
        if (iconView != null) {
            impressionViews.add(iconView)
            ImageLoader.instance.loadWithPlaceholder(iconView, ad.buttonText)
        }
        val imageView = imageView
        if (imageView != null) {
            impressionViews.add(imageView)
            val image = ad.image
            if (image != null && !image.isRecycled) {
                imageView.visibility = View.VISIBLE
                imageView.setImageBitmap(image)
            }
        }
        val clickView = clickableView
        clickView?.setOnClickListener(AdClickListener(ad))
        if (parent.isAttachedToWindow) {
            ad.viewMapper?.onResult(parent, impressionViews)
        } else {
            // Defer binding until the parent is attached.
            parent.addOnAttachStateChangeListener(
                AttachListener(
                    parent,
                    ad,
                    parent,
                    impressionViews
                )
            )
        }
        return view
    }

    /**
     * Called to inflate a non-null layout. The result is returned as the root view of an ad.
     */
    protected abstract fun inflateLayout(context: Context, parent: ViewGroup, ad: AdCard): View

    /**
     * Gets the view that holds the ad's own view.
     */
    protected open val containerView: ViewGroup?
        protected get() = null

    /**
     * Gets the title view of an ad.
     */
    open val titleView: TextView?
        get() = null

    /**
     * Gets the subtitle view of an ad.
     */
    open val subtitleView: TextView?
        get() = null

    /**
     * Gets the body text view of an ad.
     */
    protected open val bodyView: TextView?
        protected get() = null

    /**
     * Icon view; its image is loaded through [ImageLoader].
     */
    protected open val iconView: ImageView?
        protected get() = null

    /**
     * Gets view for image of an ad.
     */
    protected open val imageView: ImageView?
        protected get() = null

    /**
     * View that receives the ad's click listener.
     */
    protected open val clickableView: View?
        protected get() = null

    /**
     * Reports the bound views to the ad's view mapper once [target] is attached,
     * then unregisters itself.
     */
    private class AttachListener(
        private val target: View,
        private val ad: AdCard,
        private val group: ViewGroup,
        private val list: List<View>
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            target.removeOnAttachStateChangeListener(this)
            ad.viewMapper?.onResult(group, list)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
}
