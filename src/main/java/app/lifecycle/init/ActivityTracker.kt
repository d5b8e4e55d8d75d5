/*
 * Tracks the app's activities through lifecycle callbacks and can finish them in bulk. Created
 * activities are recorded until destroyed, and a count of started activities sets a background
 * flag when it drops to zero, which the next resume clears. finishActivities works on a snapshot
 * of the recorded activities and may then block briefly, depending on RomDetector. One lazily
 * created instance is shared through the companion.
 */
package app.lifecycle.init

import app.log.EventLog
import device.rom.RomDetector
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringCipher

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.qq.e.base.IBase
import com.qq.e.base.IOutApp

import java.util.WeakHashMap

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Weak keys let an activity that is garbage collected without a destroy callback drop out.
     * Otherwise onActivityDestroyed removes its entry.
     */
    private val activityNames: WeakHashMap<Activity, String> = WeakHashMap(16)
    private var startedCount = 0
    private var inBackground = false
    val romInfo by lazy { RomDetector.detect() }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!inBackground && startedCount == 0) {
            inBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    fun finishActivities(isExitPrompt: Boolean) {
        val activities = activityNames.keys
        EventLog.tag(Base64Decryptor.decryptBase64(byteArrayOf(), 32)).debug(StringCipher.decode(byteArrayOf(), 158) + activities.size)
        if (activities.isEmpty()) {
            return
        }
        // Iterates over a copy of the keys, so the loop sees a fixed list even if the map changes
        // meanwhile.
        for (activity in activities.toList()) {
            // Without isExitPrompt, IBase activities are kept unless they also implement IOutApp
            val shouldFinish = isExitPrompt || activity !is IBase || activity is IOutApp
            if (shouldFinish) {
                EventLog.tag(StringCipher.decode(byteArrayOf(), 106)).info(StringCipher.decode(byteArrayOf(), 35) + activity.javaClass.name)
                activity.finish()
                // Passing zero for both animations suppresses the exit transition.
                activity.overridePendingTransition(0, 0)
            }
        }
        if (RomDetector.needsExitDelay()) {
            EventLog.tag(Base64Decryptor.decryptBase64(byteArrayOf(), 204)).debug(StringCipher.decode(byteArrayOf(), 33))
            try {
                // Blocks the calling thread for 500 ms. An interrupt ends the wait early and is
                // ignored.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        val instance: ActivityTracker by lazy { ActivityTracker() }

        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 148)
        }
    }
}
