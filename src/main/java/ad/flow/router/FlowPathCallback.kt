/*
 * Turns ad status updates into events: for three status ordinals it dispatches a decoded event
 * name together with the flow path's param, and it ignores null and every other status.
 */
package ad.flow.router

import app.security.crypto.StringDecoder
import app.config.EventDispatcher
import app.media.download.ResultCallback as Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import kotlin.text.Charsets

class FlowPathCallback(
    private val path: FlowPath
) : Callback2<AdStatus> {
    override fun accept(t: AdStatus?) {
        // A null status returns before the switch. Cases match ordinals 3, 4 and 6 by position, so
        // reordering the AdStatus constants would change which event fires.
        when ((t ?: return).ordinal) {
            3 -> {
                val bs = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringDecoder.decode(bs, 43),
                    path.param
                )
            }
            4 -> {
                val bs = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringDecoder.decode(bs, 241),
                    path.param
                )
            }
            6 -> {
                val bs = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    StringDecoder.decode(bs, 62),
                    path.param
                )
            }
            else -> {}
        }
    }
}
