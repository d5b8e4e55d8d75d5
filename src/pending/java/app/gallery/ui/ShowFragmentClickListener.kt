/*
 * Logs two events on click and then shows the activity's option dialog.
 */
package app.gallery.ui

import android.view.View
import app.config.EventDispatcher
import app.security.crypto.StringDecoder as StringCodec
import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder as ByteStrings
import app.textcallback.GalleryActivity

class ShowFragmentClickListener(
    private val activity: GalleryActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventReporter.logEvent(ByteStrings.decode(byteArrayOf(), 138))
        EventDispatcher.instance.track(StringCodec.decode(byteArrayOf(), 13))
        // When optionDialog is null, the safe call skips showing it, but both events have already
        // been recorded.
        activity.optionDialog
            ?.show(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 242))
    }
}
