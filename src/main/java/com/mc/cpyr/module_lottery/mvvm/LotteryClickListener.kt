/*
 * Turns a view click into a local broadcast: each click sends one Intent through the
 * LocalBroadcastManager built on the context from baseAppComponent.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.di.component.baseAppComponent
/**
 * 点击后发送本地广播
 */
class LotteryClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LocalBroadcastManager.getInstance(baseAppComponent.context())
            .sendBroadcast(Intent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 62)))
    }

    companion object {
        /**
         * One shared instance, exposed as a static field to Java callers, so many views can reuse
         * it.
         */
        @JvmField
        val INSTANCE = LotteryClickListener()
    }
}
