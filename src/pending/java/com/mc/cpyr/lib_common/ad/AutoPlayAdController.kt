/*
 * Tracks whether the app has gone through a pause or stop, and on the next resume records a time
 * and calls showAd. One shared instance receives the lifecycle callbacks. The paused flag set by
 * ON_PAUSE or ON_STOP is what lets ON_RESUME act, so a resume with no earlier pause or stop does
 * nothing.
 */
package com.mc.cpyr.lib_common.ad

import thirdparty.logging.core.output.base.printer.Logger
import app.security.crypto.StringDecoder as TextDecoder

import androidx.lifecycle.Lifecycle

import support.lifecycle.LifecycleCallback
import support.lifecycle.LifecycleListener
import app.security.crypto.StringDecoder

class AutoPlayAdController private constructor() : LifecycleListener {
    companion object {
        /**
         * Created on first access under a lock, so every caller gets the same controller and
         * shares its state.
         */
        val instance: AutoPlayAdController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoPlayAdController()
        }
    }

    /**
     * Volatile, so a write here is visible to reads on other threads.
     */
    @Volatile
    @JvmField
    var lastResumeTime: Long = 0L

    @Volatile
    @JvmField
    var paused = false

    @LifecycleCallback(Lifecycle.Event.ON_PAUSE)
    fun OnPause() {
        val logger: Logger.Printer = Logger.tag(StringDecoder.decode(byteArrayOf(), 162))
        logger.log(StringDecoder.decode(byteArrayOf(), 69))
        paused = true
    }

    @LifecycleCallback(Lifecycle.Event.ON_RESUME)
    fun OnResume() {
        val logger: Logger.Printer = Logger.tag(StringDecoder.decode(byteArrayOf(), 162))
        logger.log(TextDecoder.decode(byteArrayOf(), 194))
        if (paused) {
            // Stores a time one second before now; at 10000 ms this stores 9000.
            lastResumeTime = System.currentTimeMillis() - 1000
            // Cleared before showAd, so a second resume with no new pause or stop will not call it
            // again.
            paused = false
            showAd()
        }
    }

    @LifecycleCallback(Lifecycle.Event.ON_STOP)
    fun OnStop() {
        val logger: Logger.Printer = Logger.tag(StringDecoder.decode(byteArrayOf(), 162))
        logger.log(StringDecoder.decode(byteArrayOf(), 161))
        paused = true
    }

    @LifecycleCallback(Lifecycle.Event.ON_DESTROY)
    fun OnDestroy() {

    }

    /**
     * Only logs; it neither reads nor changes lastResumeTime or paused.
     */
    fun showAd() {
        val logger: Logger.Printer = Logger.tag(StringDecoder.decode(byteArrayOf(), 162))
        logger.log(TextDecoder.decode(byteArrayOf(), 165))
    }
}
