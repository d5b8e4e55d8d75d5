package com.tz.gg.appproxy.wk

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cache.work.AliveWorkScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AliveWorkTest {

    private val app = RuntimeEnvironment.getApplication()

    // WorkManager starts a worker on the main thread: idle it until the work reaches [state]
    private fun awaitState(uniqueName: String, state: WorkInfo.State): WorkInfo.State? {
        var current: WorkInfo.State? = null
        val end = System.currentTimeMillis() + 10_000
        while (current != state && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            current = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().firstOrNull()?.state
            Thread.sleep(20)
        }
        return current
    }

    // The staged report waits for its delay; the daily count runs at once, but its log tag is hidden
    // bytes, empty here: decoding them fails when the worker class loads, so WorkManager cannot create
    // it and the work fails. (Run, the staged report throws at its first step, whose delay table is
    // hidden and empty, and the app's crash handler ends the process: so it is not run here.)
    @Test
    fun workersAreScheduledAndTheDailyCountFailsToStart() {
        AliveWorkScheduler.scheduleAliveCheck(60)
        AliveWorkScheduler.schedule(0)

        assertEquals(WorkInfo.State.FAILED, awaitState(AppAliveWork::class.java.name, WorkInfo.State.FAILED))
        assertEquals(WorkInfo.State.ENQUEUED,
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(AliveStWork::class.java.name).get().single().state)
    }
}
