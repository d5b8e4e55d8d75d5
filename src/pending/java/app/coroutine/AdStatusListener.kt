package app.coroutine

import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.config.EventDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusListener<T>(private val continuation: Continuation<Boolean>) : ResultCallback {
    override fun accept(result: Any?) {
        when ((result as AdStatus?)?.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                var i = 15
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (bytes[0].toInt() xor 197).toByte()
                EventDispatcher.track(String(bytes, Charsets.UTF_8))
            }

            4 -> {
                val bytes = byteArrayOf()
                var i = 16
                while (i >= 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    i--
                }
                bytes[0] = (bytes[0].toInt() xor 199).toByte()
                EventDispatcher.track(String(bytes, Charsets.UTF_8))
            }

            6, 7 -> continuation.resume(true)
        }
    }
}
