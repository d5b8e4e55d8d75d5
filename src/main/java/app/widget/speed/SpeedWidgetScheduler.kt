/*
 * Queues one-off runs of SpeedWidgetUpdaterWork through WorkManager under one unique work name,
 * and does nothing while the enabled flag, false at start, is unset.
 */
package app.widget.speed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

object SpeedWidgetScheduler {

    @JvmField
    var enabled: Boolean = false

    fun enqueueUpdate(context: Context, delaySeconds: Long = 0) {
        if (!enabled) return
        // A delay of zero or less skips setInitialDelay, while 30 holds the run back by 30
        // seconds.
        val request = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
            .let { if (delaySeconds > 0) it.setInitialDelay(delaySeconds, TimeUnit.SECONDS) else it }
            .build()
        // REPLACE drops any pending request under that name, so the newest call wins.
        WorkManager.getInstance(context).enqueueUniqueWork(ooO0o0oO.oo000oo0(byteArrayOf(), 113), ExistingWorkPolicy.REPLACE, request)
    }
}
