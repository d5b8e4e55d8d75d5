package com.tz.scenes.impl.manager.event

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaEventTest {

    private val app = RuntimeEnvironment.getApplication()

    // Registering the module enqueues its one-time TA worker after the interval (10 minutes with no
    // remote config). The unique work name is a hidden string, empty at run time, and WorkManager keeps
    // no unique name for an empty one: nothing is replaced, so each registration adds one waiting worker
    @Test
    fun registerEnqueuesTheTaWorker() {
        TaEvent.register()
        TaEvent.register()
        val workManager = WorkManager.getInstance(app)
        val waiting = workManager.getWorkInfosByTag(TaEvent.TAWork::class.java.name).get()
        assertEquals(2, waiting.size)
        assertTrue(waiting.all { it.state == WorkInfo.State.ENQUEUED })
        assertEquals(0, workManager.getWorkInfosForUniqueWork(TaEvent.TAWork.WORK_NAME).get().size)
        assertEquals(600L, TaEvent.getIntervalSeconds())
    }
}
