/*
 * A LinearLayout that writes a debug log line for each down, move, up, cancel and outside touch
 * that reaches its onTouchEvent and consumes those events by returning true. Any other action goes
 * to the default LinearLayout handling. Move logs include the event's x and y.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringCipher

/**
 * 记录触摸事件的布局
 */

@SuppressLint("ViewConstructor")
class TouchLayout(context: Context?) : LinearLayout(context) {

    /**
     * Only delegates to the parent class, so behaviour is unchanged.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 记录各触摸事件，其余事件交由父类处理
        when (event?.action) {
            // Returning true on ACTION_DOWN is what makes this view receive the later MOVE and UP
            // events of the same gesture. A null event gives a null action, which matches no
            // branch and goes to super.
            MotionEvent.ACTION_DOWN -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 106), StringCipher.decode(byteArrayOf(), 68))
            }
            MotionEvent.ACTION_MOVE -> {
                // x and y are in pixels relative to this view.
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 104),
                    StringDecoder.decode(byteArrayOf(), 16) + event.x + StringCipher.decode(byteArrayOf(), 108) + event.y
                )
            }
            MotionEvent.ACTION_UP -> {
                Log.d(StringCipher.decode(byteArrayOf(), 44), StringCipher.decode(byteArrayOf(), 224))
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(StringCipher.decode(byteArrayOf(), 109), StringCipher.decode(byteArrayOf(), 6))
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 15), StringCipher.decode(byteArrayOf(), 213))
            }
            else -> return super.onTouchEvent(event)
        }
        // Each of the five matched actions ends here, so it is consumed and not passed on to the
        // parent's onTouchEvent.
        return true
    }
}
