package app.ad.fragment

import app.media.download.ResultCallback as O00O0O00_2
import app.base.stat.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object StaticStatusConsumer
    : O00O0O00_2<AdStatus> {

    override fun accept(status: AdStatus?) {

        if (status != null) {
            when (status.ordinal) {

                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 14 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 242).toByte()
                    EventTracker.track(String(bytes, Charsets.UTF_8))
                }
                4 -> {
                    val bytes = byteArrayOf()
                    for (i in 15 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 101).toByte()
                    EventTracker.track(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }
}
