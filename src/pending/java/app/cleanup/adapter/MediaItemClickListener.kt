/*
 * Passes the clicked item's path to the outer adapter's onSubClick callback; nothing happens when
 * that callback is null.
 */
package app.cleanup.adapter

import android.view.View
import app.media.download.MediaItem

class MediaItemClickListener(
    @JvmField val host: MediaGroupAdapter.Host,
    @JvmField val item: MediaItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        host.outer.onSubClick?.invoke(item.path)
    }
}
