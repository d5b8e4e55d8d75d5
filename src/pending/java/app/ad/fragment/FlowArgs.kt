/*
 * Status consumer bound to one flow path. For three AdStatus ordinals it records tracking events
 * tagged with that path's param, and it ignores null and every other status. Ordinal 4 sends three
 * events in a fixed order: two named by StringDecoder helpers and a third taken from a byte array.
 */
package app.ad.fragment

import app.security.crypto.StringDecoder
import app.media.download.ResultCallback as O00O0O00_2
import app.base.stat.EventTracker
import app.common.util.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * path supplies the param attached to every event this consumer sends.
 */
class FlowStatusConsumer(
    val path: FlowPath
) : O00O0O00_2<AdStatus> {

    override fun accept(status: AdStatus?) {
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    EventTracker.trackWithParam(
                        StringDecoder.decode(bytes, 134), path.param
                    )
                }
                4 -> {
                    EventTracker.trackWithParam(
                        StringDecoder.primaryEvent(), path.param
                    )
                    EventTracker.trackWithParam(
                        StringDecoder.secondaryEvent(), path.param
                    )
                    val bytes = byteArrayOf()
                    StringDecoder.decode(bytes, 33)
                    EventTracker.trackWithParam(
                        String(bytes, Charsets.UTF_8), path.param
                    )
                }
                // Ordinal 6 is handled only by this consumer, because StaticStatusConsumer reacts
                // to ordinals 3 and 4 alone.
                6 -> {
                    val bytes = byteArrayOf()
                    EventTracker.trackWithParam(
                        StringDecoder.decode(bytes, 29), path.param
                    )
                }
            }
        }
    }
}
