/*
 * A LinearLayout that logs the touch events it receives and claims them. Down, move, up, cancel
 * and outside actions each write a debug log line and return true. Any other action, or a null
 * event, goes to LinearLayout's default handling. Move logs also carry the event's x and y
 * coordinates.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchLayout : LinearLayout {
    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event gives a null action, which matches only the else branch, so every named
        // branch below has a non-null event.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 27),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 128)
                )
            }

            MotionEvent.ACTION_MOVE -> {
                Log.d(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 213),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 179) + event!!.getX() +
                            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 136) + event.getY()
                )
            }

            MotionEvent.ACTION_UP -> {
                Log.d(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 62),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 18)
                )
            }

            MotionEvent.ACTION_CANCEL -> {
                Log.d(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 51),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 16)
                )
            }

            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 117),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 55)
                )
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }

        // Returning true on ACTION_DOWN makes this view the gesture's target, so later MOVE and UP
        // events are delivered here.
        return true
    }

    /**
     * Only forwards to LinearLayout and adds no behaviour of its own.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }


}
