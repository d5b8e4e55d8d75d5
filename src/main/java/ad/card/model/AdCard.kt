/*
 * Holds one ad's content and view as constructor values; slot, priority and the two listeners are
 * body fields, so equals, hashCode and copy leave them out.
 */
package ad.card.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.download.ProgressListener

data class AdCard(
    val adId: Int,
    val title: String,
    val subtitle: String,
    val adView: View,
    val position: Int,
    val tags: List<String>?,
    val landingUrl: String,
    val buttonText: String,
    val image: Bitmap?
) {
    var slot: Int = 0
    var priority: Int = 0
    var clickListener: View.OnClickListener? = null
    var viewMapper: ProgressListener<ViewGroup, List<View>>? = null
}
