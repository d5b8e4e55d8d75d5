/*
 * Keeps one shared battery state (charge level and a 0/1 charging flag) and passes changes to a
 * ValueHolder and to listeners. refresh() logs a message and then refreshes both registrars; each
 * one registers a broadcast receiver on the application context for decoded actions.
 * PowerReceiver's two actions go through updateState with notify on, which publishes the state and
 * launches a BatteryTask. Status broadcasts update the flag quietly, then set the level and
 * publish once. Every path changes the same BatteryState instance in place before handing it to
 * publishState.
 */
package app.ad.lifecycle.monitor

import app.security.crypto.StringDecoder
import app.deeplink.ScenesHost
import app.dispatch.CallbackRegistry
import app.di.component.AppComponentHolder
import app.log.EventLog
import common.util.function.callback.Consumer2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import support.state.ValueHolder
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlin.coroutines.CoroutineContext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object Battery : ScenesHost {

    /**
     * Resolved on first use. The init block below reads it, so the first access to Battery already
     * queries the system service.
     */
    val batteryManager by lazy { 
        val application = AppComponentHolder.baseAppComponent.application()
        val bs = byteArrayOf()
        application.getSystemService(StringDecoder.decode(bs, 124)) as BatteryManager
    }
    val context: CoroutineContext = Dispatchers.Default + SupervisorJob()
    val scope: CoroutineScope = CoroutineScope(context)
    val stateHolder = ValueHolder<BatteryState>()
    
    var state = BatteryState()

    /**
     * This runs after state is assigned, because object properties initialize in declaration
     * order. Below API 23 (M), isCharging is unavailable and the flag is forced to 0, overriding
     * BatteryState's default of 1.
     */
    init {
        state.charging = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (batteryManager.isCharging) 1 else 0
        } else 0
    }

    val listeners = CallbackRegistry<BatteryListener>()
    /**
     * Hands a listener to notifier, which calls onChanged with the last value stored by
     * updateState; for example, after updateState(1, false) a listener gets onChanged(1). The
     * lambda reads notifier only when invoked, so notifier's later declaration causes no problem.
     */
    val notifyListeners = io.reactivex.rxjava3.functions.Consumer<BatteryListener> { notifier.accept(it) }

    val tasks: List<ScenesHost> = listOf(
        StatusReceiverRegistrar(),
        PowerRegistrar()
    )

    fun createLogger(): EventLog.Logger {
        val bs = byteArrayOf()
        // A hidden string, decoded like every other one
        return EventLog.create(StringDecoder.decode(bs, 129))
    }

    override fun refresh() {
        val logger = createLogger()
        val bs = byteArrayOf()
        logger.info(StringDecoder.decode(bs, 124))
        tasks.forEach { it.refresh() }
    }

    /**
     * Changes the shared state object instead of copying it, so anyone holding an earlier
     * published reference sees the change. notifier.value is set whether or not notify is true.
     * Only with notify is the state published and a BatteryTask launched on the background scope.
     */
    fun updateState(charging: Int, notify: Boolean) {
        val s = state
        s.charging = charging
        if (notify) publishState(s)
        notifier.value = charging
        if (notify) scope.launch { BatteryTask().invoke() }
    }

    /**
     * Replaces the reference and pushes the value to stateHolder on the main dispatcher. If the
     * caller is already on the main thread, Main.immediate runs the update without posting;
     * otherwise it is queued.
     */
    fun publishState(updated: BatteryState) {
        state = updated
        val frontState = Dispatchers.Main.immediate
        scope.launch(frontState) { stateHolder.setValue(updated) }
    }

    class BatteryState {
        var level: Int = 0
        /**
         * Stays 1 (charging) until init or a receiver sets it.
         */
        var charging: Int = 1
    }

    interface BatteryListener {
        fun onChanged(charging: Int)
    }

    // 收到的监听器会被告知当前的充电状态
    private val notifier = object : Consumer2 {
        var value: Int = 0
        // A null item is skipped. A non-null item that is not a BatteryListener throws
        // ClassCastException.
        override fun accept(item: Any?) {
            (item as BatteryListener?)?.onChanged(value)
        }
    }

    
    class PowerRegistrar : ScenesHost {
        val receiverProvider by lazy { PowerReceiver() }
        private val context: Context get() = AppComponentHolder.baseAppComponent.application()

        /**
         * Both actions share one lazily created receiver. A registration failure is logged and not
         * rethrown.
         */
        override fun refresh() {
            val f = IntentFilter()
            val firstAction = byteArrayOf()
            f.addAction(StringDecoder.decode(firstAction, 148))
            val secondAction = byteArrayOf()
            f.addAction(StringDecoder.decode(secondAction, 184))
            try {
                context.registerReceiver(receiverProvider, f)
            } catch (e: Exception) {
                val logger = createLogger()
                val message = byteArrayOf()
                logger.error(e, StringDecoder.decode(message, 251))
            }
        }

        class PowerReceiver : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) {
                // Intents without an action are dropped. The first action sets charging to 1 and
                // the second sets it to 0, both with notify on; any other action is ignored.
                if (c == null || i == null || i.action == null) return
                val action = i.action
                val firstAction = byteArrayOf()
                StringDecoder.decodeInPlace(firstAction, 148)
                if (action == String(firstAction, Charsets.UTF_8)) {
                    val logger = createLogger()
                    val message = byteArrayOf()
                    StringDecoder.decodeInPlace(message, 12)
                    logger.info(String(message, Charsets.UTF_8))
                    updateState(1, true)
                } else {
                    val secondAction = byteArrayOf()
                    StringDecoder.decodeInPlace(secondAction, 184)
                    if (i.action == String(secondAction, Charsets.UTF_8)) {
                        val logger = createLogger()
                        val message = byteArrayOf()
                        StringDecoder.decodeInPlace(message, 193)
                        logger.info(String(message, Charsets.UTF_8))
                        updateState(0, true)
                    }
                }
            }
        }
    }

    class StatusReceiverRegistrar : ScenesHost {
        val receiverProvider by lazy { StatusReceiver() }
        private val context: Context get() = AppComponentHolder.baseAppComponent.application()

        /**
         * Registers one lazily created receiver for a single decoded action. Failures are logged
         * and not rethrown.
         */
        override fun refresh() {
            val i = IntentFilter()
            val action = byteArrayOf()
            i.addAction(StringDecoder.decode(action, 119))
            try {
                context.registerReceiver(receiverProvider, i)
            } catch (e: Exception) {
                val logger = createLogger()
                val message = byteArrayOf()
                logger.error(e, StringDecoder.decode(message, 163))
            }
        }

        class StatusReceiver : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) {
                if (c == null || i == null || i.action == null) return
                val action = i.action
                val actionBytes = byteArrayOf()
                StringDecoder.decodeInPlace(actionBytes, 119)
                if (action == String(actionBytes, Charsets.UTF_8)) {
                    val firstExtra = byteArrayOf()
                    StringDecoder.decodeInPlace(firstExtra, 7)
                    // A missing level extra reads as 0, and a missing status extra reads as -1,
                    // which counts as not charging; for example, code 5 gives flag 1 and code 3
                    // gives 0.
                    val level = i.getIntExtra(String(firstExtra, Charsets.UTF_8), 0)
                    val secondExtra = byteArrayOf()
                    StringDecoder.decodeInPlace(secondExtra, 94)
                    val chargeCode = i.getIntExtra(String(secondExtra, Charsets.UTF_8), -1)
                    val isCharging = (chargeCode == 2 || chargeCode == 5) // 这两个取值视为充电中
                    
                    // notify is false, so nothing is published yet. The level is written next, and
                    // a single publishState carries both fields.
                    updateState(if (isCharging) 1 else 0, false)
                    
                    val logger = createLogger()
                    val message = byteArrayOf()
                    StringDecoder.decodeInPlace(message, 167)
                    // KeyedByteDecoder is an import alias of the same StringDecoder.
                    logger.info(String(message, Charsets.UTF_8) + " " + level
                            + KeyedByteDecoder.decode(byteArrayOf(), 63) + isCharging)
                    
                    val s = state
                    s.level = level
                    publishState(s)
                }
            }
        }
    }

}
