package app.ad.fragment

import app.media.download.ResultCallback as O00O0O00_2
import app.base.stat.EventTracker
import app.common.util.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowStatusConsumer(
    val path: FlowPath
) : O00O0O00_2<AdStatus> {

    override fun accept(status: AdStatus?) {
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 11 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 134).toByte()
                    EventTracker.trackWithParam(
                        String(bytes, Charsets.UTF_8), path.param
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
                6 -> {
                    val bytes = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 29).toByte()
                    EventTracker.trackWithParam(
                        String(bytes, Charsets.UTF_8), path.param
                    )
                }
            }
        }
    }
}
