/*
 * An observer that logs, instead of handling, any value arriving within 2000 ms of the last emit;
 * subclasses supply emit.
 */
package app.storage.scan

import androidx.lifecycle.Observer
import app.storage.common.log.LogProvider
import app.security.crypto.StringDecoder
import kotlin.math.abs

/**
 * 节流观察者：距上次处理不足 2 秒的回调只记录日志，不做处理
 */
abstract class ThrottledObserver<T> : Observer<T> {
    @JvmField
    var lastEmitTime: Long = 0L

    override fun onChanged(value: T) {
        val currentTime = System.currentTimeMillis()
        // The abs tolerates a clock moving backwards, and since lastEmitTime starts at 0, the
        // first value always emits.
        if (abs(currentTime - lastEmitTime) >= 2000L) {
            emit(value)
            // Sampled after emit returns, so a slow emit's duration lengthens the window.
            lastEmitTime = System.currentTimeMillis()
        } else {
            LogProvider.logger().log(
                "${StringDecoder.decode(byteArrayOf(), 117)}$value"
            )
        }
    }

    /**
     * 子类实现实际处理逻辑
     */
    abstract fun emit(value: T)
}
