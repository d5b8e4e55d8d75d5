/*
 * Registers as an application lifecycle callback that triggers one configuration prefetch, on the
 * first resume of an activity that is a BaseDialog, and ignores every other lifecycle event. The
 * resumed flag records that the prefetch has fired. The constructor is private, so the observer is
 * obtained through the companion's lazily built instance.
 */
package app.ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import core.common.feature.host.AdHost as BaseDialog
import ads.config.helper.ConfigHelper
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder as Base64Decryptor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ActivityLifecycleObserver
 *
 *
 * Watches the activity lifecycle and prefetches configuration once,
 * when the first BaseDialog activity is resumed.
 */
internal class ActivityLifecycleObserver private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Starts false and is set when the prefetch fires; nothing in this class resets it, so later
     * BaseDialog resumes do nothing.
     */
    var resumed = AtomicBoolean(false)

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Trigger pre-pull only on the first BaseDialog
        if (!resumed.get() && activity is BaseDialog) {
            resumed.set(true)
            ConfigHelper.prefetch()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {

        /**
         * Built on first access through CoroutineUtils.lazyOf.
         */
        val lazyInstance = CoroutineUtils.lazyOf {
            ActivityLifecycleObserver()
        }

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 22)
        }
    }
}
