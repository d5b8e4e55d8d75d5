/*
 * Renders a tip-style native ad with an icon, title, image and click area, all read from the
 * binding that inflateLayout creates and whose root it returns.
 */
package ads.render.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.nativead.binder.AdViewBinder
import ad.card.model.AdCard
import app.ad.render.binding.TipAdBinding

class NativeTipAdRenderer : AdViewBinder() {

    lateinit var tipBinding: TipAdBinding

    /**
     * These getters return non-null views, and they throw if called before inflateLayout has set
     * tipBinding.
     */
    override fun getIconView(): ImageView {
        return tipBinding.icon
    }

    override fun getTitleView(): TextView {
        return tipBinding.title
    }

    override fun getImageView(): ImageView {
        return tipBinding.image
    }

    override fun getClickableView(): View {
        return tipBinding.clickArea
    }

    override fun inflateLayout(context: Context, parent: ViewGroup, adCard: AdCard): View {
        tipBinding = TipAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return tipBinding.root
    }
}
