package ui.nativead.binder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.card.model.AdCard

/**
 * Binds an [AdCard] into a view.
 */
interface ViewBinder {
    /**
     * Creates a non-null view showing [ad] for the given [parent].
     */
    fun createView(context: Context, parent: ViewGroup, ad: AdCard): View
}
