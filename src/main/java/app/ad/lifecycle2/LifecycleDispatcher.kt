/*
 * Forwards each activity lifecycle event to every callback added through registerCallback, so a
 * single registration with the application can serve several listeners. Callbacks are called in
 * the order they were added, and getInstance creates the single instance lazily on first use.
 */
package app.ad.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.security.crypto.StringDecoder as StringCipher

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    /**
     * This is a plain list, so duplicates are kept and a callback added twice receives each event
     * twice; nothing here removes a callback.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    companion object {
        private val instanceLazy = lazy { LifecycleDispatcher() }
        fun getInstance() = instanceLazy.value

        // Result unused; runs once when the class is loaded
        init {
            StringCipher.decrypt(byteArrayOf(), 114)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    /**
     * A callback added after an event has fired receives only later events.
     */
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }
}
