/*
 * A stateless click handler that logs an event and then navigates through ARouter; both the event
 * name and the route path are decoded each time it is invoked.
 */
package app.gallery.ui

import android.view.View
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.drawing.shape.storage.EventReporter
import com.alibaba.android.arouter.launcher.ARouter

object NavigateToPreviewAction : (View) -> Unit {
    override fun invoke(view: View) {
        val t = KeyedByteDecoder.decode(byteArrayOf(), 227)
        EventReporter.logEvent(t)
        val m = KeyedByteDecoder.decode(byteArrayOf(), 247)
        ARouter.getInstance().build(m).navigation()
    }
}
