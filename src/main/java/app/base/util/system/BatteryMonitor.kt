package app.base.util.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import support.state.ValueHolder

/** Receives the battery-changed broadcast that AppBootstrap registers and keeps the latest status. */
object BatteryMonitor {
    @JvmField
    val status = ValueHolder<Intent>()

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            status.update(intent)
        }
    }
}
