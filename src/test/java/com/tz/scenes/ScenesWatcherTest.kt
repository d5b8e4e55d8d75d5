package com.tz.scenes

import androidx.work.WorkManager
import app.kots.startup.KotsManager
import com.tz.scenes.impl.manager.event.TaEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScenesWatcherTest {

    private val app = RuntimeEnvironment.getApplication()

    // The hook runs once; its first step updates the battery monitor, whose service name is a hidden
    // string (empty at run time), so the monitor fails to start and the steps after it (the TA module's
    // work, the triggers, the started mark) are not reached
    @Test
    fun refreshStopsAtTheBatteryStep() {
        val watcher = ScenesWatcher(app)
        assertThrows(LinkageError::class.java) { watcher.refresh() }
        assertTrue(watcher.started.get())
        watcher.refresh()
        assertFalse(KotsManager.instance.value.started.get())
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosByTag(TaEvent.TAWork::class.java.name).get().size)
    }
}
