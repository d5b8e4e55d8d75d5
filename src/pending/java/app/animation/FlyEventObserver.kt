/*
 * Reacts to animator events from an observable holder and drives the owning FlyStartLambda's gold
 * view and callback. Named events carry a progress value as text, which is reported and applied as
 * a frame. Start events are forwarded to the callback; end events first detach the view from its
 * container, then notify the callback.
 */
package app.animation

import app.ui.animation.wrapper.AnimatorEvent
import app.log.EventLog
import app.security.crypto.StringDecoder as ByteStrings
import lib.livedata.Observer

/**
 * 事件处理
 *
 */
class FlyEventObserver<T>(  /**
                                         * Outer class reference (equivalent to: this@FlyStartLambda)
                                         */
    private val `owner`: FlyStartLambda,
) : Observer<T> {
    override fun onChanged(it: T?) {

        // The cast sits outside the try, so a null or non-AnimatorEvent value throws here instead
        // of being logged.
        val event = it as AnimatorEvent
        if (event.isNamed) {
            val name = event.name
            if (name == null) {
                return
            }
            try {
                // toFloat throws on non-numeric text, which the catch logs; that frame is skipped
                // and later events still apply.
                `owner`.progressListener?.update(name.toFloat())
                ViewAnimator.applyFrame(
                    `owner`.goldView,
                    `owner`.startRect,
                    `owner`.endRect,
                    name.toFloat()
                )
            } catch (e: Exception) {
                EventLog.getLogger(ByteStrings.toStr(byteArrayOf(), 104)).error(
                    ByteStrings.toStr(byteArrayOf(), 195) + e.message
                )
            }
        } else if (event.isStart) {
            `owner`.progressListener?.onAnimationStart(event.animator)
        } else if (event.isEnd) {
            // Removing the view before onAnimationEnd means the callback runs with the view
            // already detached.
            `owner`.container.removeView(`owner`.goldView)
            `owner`.progressListener?.onAnimationEnd(event.animator)
        }
    }

}
