/*
 * Shows an ad when the user comes back to the app after more than 20 seconds away, by listening to
 * activity lifecycle events. onActivityStopped records when the process leaves the foreground, and
 * onActivityResumed checks the elapsed time before clearing the flag. These two fields are the
 * only shared state, so a stop must come before a resume for an ad to appear, and the ad's result
 * goes to AdStatusConsumer.
 */
package app.ad.lifecycle.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import core.common.feature.host.AdHost
import app.crash.EventLogger
import app.crash.ProcessUtils
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringCipher
import ad.dialog.AdDialog as Callback2

class ForegroundAdMonitor : Application.ActivityLifecycleCallbacks {
    private var backgroundSince: Long = 0L
    private var wasBackgrounded: Boolean = false

    // Remembers when the app left the foreground
    override fun onActivityStopped(activity: Activity) {
        // Once the flag is set, later stops leave it and the timestamp alone, so the time is
        // measured from the first stop in the background.
        if (wasBackgrounded.not()) {
            wasBackgrounded = ProcessUtils.isAppInForeground()
                .not()
            backgroundSince = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        EventLogger.logError(
            StringCipher.decrypt(byteArrayOf(), 83),
            StringCipher.decrypt(byteArrayOf(), 74) + wasBackgrounded + ByteStrings.decode(byteArrayOf(), 90) + (System.currentTimeMillis() - backgroundSince)
        )
        if (wasBackgrounded.not()) return

        // Example: stopped at 100000 ms and resumed at 125000 ms gives 25000, which is above
        // 20000, so an ad is shown; resuming at 115000 shows none.
        if (System.currentTimeMillis() - backgroundSince > 20 * 1000) {
            if (activity is FragmentActivity && activity is AdHost) showAd(activity)
        }
        // The flag is cleared even when no ad is shown, so the next absence is measured from
        // scratch.
        wasBackgrounded = false
    }

    fun showAd(activity: FragmentActivity) {
        EventLogger.logError(ByteStrings.decode(byteArrayOf(), 59), StringCipher.decrypt(byteArrayOf(), 250))
        Callback2.instance.show(activity, StringCipher.decrypt(byteArrayOf(), 237), AdStatusConsumer)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }



    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        val instanceLazy = lazy { ForegroundAdMonitor() }
        private val instance by instanceLazy

        // Result unused; runs once when the class is loaded
        init {
            ByteStrings.decode(byteArrayOf(), 114)
        }
    }
}
