/*
 * Enqueues a one-time NetworkUpdate worker through WorkManager as unique work under a fixed name,
 * optionally delayed in seconds, so each new call replaces any request still pending.
 */
package app.sync

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.security.crypto.Base64Decryptor
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import app.di.component.AppComponentHolder

object UpdateScheduler {
    @Volatile
    var enabled = true
    private val context get() = AppComponentHolder.baseAppComponent.context
    fun scheduleUpdate(delay: Long) {
        val work = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
        // A delay of zero or less enqueues the work with no initial delay.
        if (delay > 0) work.setInitialDelay(delay, TimeUnit.SECONDS)
        work.addTag(Base64Decryptor.decryptBase64(byteArrayOf(), 0x11))
        WorkManager.getInstance(context).enqueueUniqueWork(Base64Decryptor.decryptBase64(byteArrayOf(), 0x8e),
            ExistingWorkPolicy.REPLACE, work.build())
    }
}
