package ad.flow.router

import app.config.EventDispatcher
import app.media.download.ResultCallback as Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import kotlin.text.Charsets

class FlowPathCallback(
    private val path: FlowPath
) : Callback2<AdStatus> {
    override fun accept(t: AdStatus?) {
        when ((t ?: return).ordinal) {
            3 -> {
                val bs = byteArrayOf()
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (43 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(bs, Charsets.UTF_8),
                    path.param
                )
            }
            4 -> {
                val bs = byteArrayOf()
                for (i in 19 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (241 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(bs, Charsets.UTF_8),
                    path.param
                )
            }
            6 -> {
                val bs = byteArrayOf()
                for (i in 19 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (62 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(bs, Charsets.UTF_8),
                    path.param
                )
            }
            else -> {}
        }
    }
}
