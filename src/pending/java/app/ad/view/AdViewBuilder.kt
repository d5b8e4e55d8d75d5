/*
 * Builds the on-screen view for one ad. A subclass supplies the AdCard through createAdLoader.
 * createView then picks a binder, inflates the card inside an AdContainerLayout and sizes that
 * container from the card. isReady runs once the container has been laid out.
 */
package app.ad.view

import ad.card.model.AdCard
import ad.nativead.render.AdBannerContainer
import android.content.Context
import android.view.View
import app.ad.callback2.AdLoaderBase
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import app.security.crypto.StringDecoder
import core.placement.AdPlacement
import core.ui.binder.DefaultViewBinder
import core.ui.binder.RedPacketDialogFragment
import ui.nativead.binder.ViewBinder
import java.lang.ref.SoftReference

abstract class AdViewBuilder {
    /**
     * As a soft reference, the view it points to can be cleared by the garbage collector under
     * memory pressure, so readers must check for null.
     */
    @JvmField
    var viewRef: SoftReference<View>? = null

    abstract fun getType(): String

    abstract fun isReady(): Boolean

    abstract fun createAdLoader(
        context: Context,
        adId: String,
        placement: AdPlacement,
        loader: AdLoaderBase
    ): AdCard

    @Throws(Exception::class)
    fun createView(
        adId: String,
        adContainer: AdBannerContainer,
        bannerViewBinder: ViewBinder?,
        highViewBinder: ViewBinder?,
        loader: AdLoaderBase
    ): View {
        // A container without a context fails the whole build with an Exception, which callers
        // must handle.
        val context = adContainer.context ?: throw Exception(StringDecoder.decode(byteArrayOf(), 232))
        val adCard: AdCard = createAdLoader(context, adId, adContainer.fragmentActivity, loader)
        // Position 4 selects the high binder, falling back to RedPacketDialogFragment. Any other
        // position uses the banner binder or DefaultViewBinder, so position 2 with a null
        // bannerViewBinder gives DefaultViewBinder.
        val viewBinder: ViewBinder = if (adCard.position == 4) {
            highViewBinder ?: RedPacketDialogFragment()
        } else {
            bannerViewBinder ?: DefaultViewBinder()
        }
        val adContainerLayout = AdContainerLayout(context)
        // Call isReady() once the container has been laid out
        if (adContainerLayout.isLaidOut && !adContainerLayout.isLayoutRequested) {
            isReady()
        } else {
            // The listener removes itself on the first layout change, so isReady runs only once.
            adContainerLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    isReady()
                }
            })
        }
        // Padding moves from the inflated layout to the container and is then zeroed on the
        // layout, so it is not applied twice: a start padding of 16 ends up as 16 on the container
        // and 0 on the layout.
        val adLayout: View = viewBinder.createView(context, adContainerLayout, adCard).also {
            adContainerLayout.setPadding(
                it.paddingStart,
                it.paddingTop,
                it.paddingEnd,
                it.paddingBottom
            )
            it.setPadding(0, 0, 0, 0)
        }
        // Width comes from priority, height from slot and scale mode from position, the same value
        // that chose the binder above.
        adContainerLayout.contentWidth = adCard.priority
        adContainerLayout.contentHeight = adCard.slot
        adContainerLayout.scaleMode = adCard.position
        adContainerLayout.scale = 1.0f
        adContainerLayout.addView(adLayout)
        // Callers get the container wrapping the binder's layout, not the layout itself.
        return adContainerLayout
    }
}
