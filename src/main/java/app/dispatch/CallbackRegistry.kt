/*
 * Stores callbacks in an ArrayMap keyed by their hashCode and runs a task on each of them.
 * Registration and dispatch both lock on that map, so they never overlap across threads.
 */
package app.dispatch

import android.util.ArrayMap
import io.reactivex.rxjava3.functions.Consumer

/**
 * 回调注册器，注册与分发都在同一把锁内进行
 */
class CallbackRegistry<CB : Any> {
    private val callbacks: ArrayMap<Int, CB> = ArrayMap()

    /**
     * 注册回调，相同 hashCode 的回调只保留第一次注册的那个
     */
    fun register(callback: CB) {
        synchronized(callbacks) {
            // 以 hashCode 作为键去重
            val key = callback.hashCode()
            // A different callback with an equal hashCode is dropped and does not replace the
            // stored one.
            if (!callbacks.containsKey(key)) {
                callbacks.put(key, callback)
            }
        }
    }

    fun dispatch(task: Consumer<CB>) {
        synchronized(callbacks) {
            // The size is read once, and the lock keeps other threads from changing the map while
            // this loop runs.
            val size = callbacks.size
            for (i in 0 until size) {
                val callback = callbacks.valueAt(i)
                // 单个回调出错不影响其余回调
                try {
                    task.accept(callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
