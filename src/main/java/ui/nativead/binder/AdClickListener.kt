package ui.nativead.binder

import android.view.View
import ad.card.model.AdCard

// The click on an ad's clickable view: handed to the ad's own click listener.
class AdClickListener(private val ad: AdCard) : View.OnClickListener {
    override fun onClick(v: View) {
        ad.clickListener?.onClick(v)
    }
}
