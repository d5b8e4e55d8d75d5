package app.cache.work

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.storage.files.AppContextHolder
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Schedules the keep-alive report workers: the staged step report ([AliveStWork]) and the daily
 * count ([AppAliveWork]), each as one unique one-time work after a delay in seconds.
 */
object AliveWorkScheduler {

    /** The staged step report, [seconds] from now. */
    fun scheduleAliveCheck(seconds: Long) = enqueue(AliveStWork::class.java, seconds)

    /** The daily count, [seconds] from now. */
    fun schedule(seconds: Long) = enqueue(AppAliveWork::class.java, seconds)

    private fun enqueue(worker: Class<out ListenableWorker>, seconds: Long) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(seconds, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(AppContextHolder.getContext())
            .enqueueUniqueWork(worker.name, ExistingWorkPolicy.REPLACE, request)
    }

    /** A time for the workers' logs. */
    fun formatTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.time)
}
