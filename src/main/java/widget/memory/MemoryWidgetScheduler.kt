/*
 * Enqueues one-shot MemoryWidgetUpdaterWork under a fixed unique name with REPLACE, so each new
 * call cancels any pending request and at most one refresh stays queued; nothing is enqueued while
 * enabled is false.
 */
package widget.memory

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl

import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork

import java.util.concurrent.TimeUnit

object MemoryWidgetScheduler {
    var enabled = false

    fun schedule(context: Context, delay: Long) {
        if (!enabled) return
        var builder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        if (delay > 0) {
            // The delay is in seconds; zero or negative values run without an initial delay.
            builder = builder.setInitialDelay(delay, TimeUnit.SECONDS)
        }
        val request = builder.build()
        WorkManagerImpl.getInstance(context)
            .enqueueUniqueWork(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 145),
                ExistingWorkPolicy.REPLACE,
                request
            )
    }
}
