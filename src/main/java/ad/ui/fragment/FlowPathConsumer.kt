/*
 * Turns ad status callbacks into events. Every status, null included, is logged first. Three
 * specific ordinals then each report their own event carrying the flow path's param.
 */
package ad.ui.fragment

import app.security.crypto.StringDecoder
import app.config.EventDispatcher as EventReporter
import app.log.EventLog as LogHolder
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder as ByteStrings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowPathConsumer(@JvmField val path: FlowPath) : ResultCallback<AdStatus> {
    override fun accept(o: AdStatus?) {
        val status = o as AdStatus?
        LogHolder.logger().info(ByteStrings.decode(byteArrayOf(), 100) + status)
        // A null status stops here after logging, with no event sent.
        if (status != null) {
            // A hidden string, decoded like every other one
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    EventReporter.report(StringDecoder.decode(bytes, 236), path.param)
                }
                4 -> {
                    val bytes = byteArrayOf()
                    EventReporter.report(StringDecoder.decode(bytes, 71), path.param)
                }
                6 -> {
                    val bytes = byteArrayOf()
                    EventReporter.report(StringDecoder.decode(bytes, 62), path.param)
                }
            }
        }
    }
}
