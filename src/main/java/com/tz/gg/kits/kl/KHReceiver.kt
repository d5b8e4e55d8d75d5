package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Home-key receiver: listens for the system's close-dialogs broadcast (home / recent apps key) and hands
// its "reason" on to the callback. A page host can instead pass a tag and a MessageListener and bind the
// receiver to its lifecycle: the key press then reaches the listener's onError with its reason.
class KHReceiver(private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onReceive(reason: String)
    }

    interface MessageListener {
        fun onError(message: String)
    }

    constructor(tag: String, listener: MessageListener) : this(object : Callback {
        override fun onReceive(reason: String) {
            listener.onError(reason)
        }
    })

    /** Registers with [owner] now and unregisters when it is destroyed. */
    fun <T> bindLifecycle(owner: T) where T : Context, T : LifecycleOwner {
        register(owner)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                owner.unregisterReceiver(this@KHReceiver)
            }
        })
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val reason = intent?.getStringExtra("reason") ?: return
        callback.onReceive(reason)
    }
}
