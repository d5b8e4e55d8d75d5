package common.widget.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.card.model.AdCard
import ui.nativead.binder.ViewBinder

// The view binder of an ad loaded into a container when the caller gives none: the ad's own view, as the SDK lays it out.
class DefaultWidgetHolder : ViewBinder {
    override fun createView(context: Context, parent: ViewGroup, ad: AdCard): View = ad.adView
}
