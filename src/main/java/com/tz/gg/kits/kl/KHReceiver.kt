package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

// Home-key receiver: listens for the system's close-dialogs broadcast (home / recent apps key) and hands
// its "reason" on to the callback.
class KHReceiver(private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onReceive(reason: String)
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val reason = intent?.getStringExtra("reason") ?: return
        callback.onReceive(reason)
    }
}
