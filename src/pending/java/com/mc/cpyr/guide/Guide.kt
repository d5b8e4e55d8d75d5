/*
 * Listens for key and touch events on a view and declares stop and destroy lifecycle callbacks
 * through @OnLifecycle, both with empty bodies. onKey logs each key code and event, then returns
 * false so the key still reaches the view's default handling.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import app.security.crypto.StringDecoder as DimensionUtils
import app.security.crypto.Base64Decryptor
import support.lifecycle.DustViewHolder
import support.lifecycle.OnLifecycle

class Guide : View.OnTouchListener, DustViewHolder, View.OnKeyListener {

    @OnLifecycle(Lifecycle.Event.ON_STOP)
    fun clear() {

    }

    @OnLifecycle(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {

    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val tag = Base64Decryptor.decrypt(byteArrayOf(), 211)
        val builder = StringBuilder()
        DimensionUtils.appendDecrypted(byteArrayOf(), 210, builder, keyCode)
        // The log message is the builder's content, followed by a decoded separator and then the
        // event's toString.
        Log.d(tag, builder.append(Base64Decryptor.decrypt(byteArrayOf(), 253)).append(event).toString())
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            throw NullPointerException()
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning true for ACTION_DOWN keeps later events of the same gesture coming to this
        // listener.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            event.y
            true
        } else if (event.action == MotionEvent.ACTION_UP) {
            throw NullPointerException()
        } else {
            return true
        }
    }
}
