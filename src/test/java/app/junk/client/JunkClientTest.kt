package app.junk.client

import android.os.Looper
import app.junk.clean.JunkCleaner
import app.media.download.AudioSettings
import app.media.download.MediaItem
import app.media.download.MenuSection
import app.packagescan.task.ApkScanner
import app.storage.files.ScopeHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkClientTest {

    // Idles the main looper until the task's state reaches the wanted one (the scan and the clean run on IO)
    private fun awaitState(states: List<Int>, wanted: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (states.lastOrNull() != wanted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // A scan runs the cleaner's tasks (100 started, 101 a task ran, 103 finished; the states are posted
    // from the IO thread, so close ones may reach the observer as one; the APK query names hidden, empty
    // columns, so it lists nothing); cleaning a junk file of it deletes the file (105)
    @Test
    fun scanThenCleanDeletesTheJunkFile() {
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "junk/old.log")
        junk.parentFile!!.mkdirs()
        junk.writeText("junk")

        val cleaner = JunkCleaner(JunkCleaner.CleanParams().setLimit(8).setJunkFiles(arrayListOf(ApkScanner())))
        val states = mutableListOf<Int>()
        cleaner.taskQueue.observeForever { states.add((it as AudioSettings).volume) }

        JunkClient.instance.scan(cleaner)
        awaitState(states, 103)
        assertEquals(103, states.last())
        assertTrue(states.all { it in 100..103 })
        val section = cleaner.taskQueue.value!!.effect
        assertNotNull(section)
        assertTrue(junk.exists())

        JunkClient.instance.collect(8, listOf(MediaItem(title = junk.name, path = junk.path)))
        awaitState(states, 105)
        assertEquals(105, states.last())
        assertFalse(junk.exists())
    }

    // The scenes' form: the scan is waited for and its result (the found groups, their total size) handed back
    @Test
    fun scanFormHandsBackTheResult() {
        val cleaner = JunkCleaner(JunkCleaner.CleanParams().setLimit(9).setJunkFiles(arrayListOf(ApkScanner())))
        var result: MenuSection? = null
        ScopeHelper.launch { JunkClient.getInstance().scan(cleaner) { result = it } }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(0L, result!!.timestamp)
        assertTrue(result!!.items!!.isEmpty())
        assertEquals(103, cleaner.taskQueue.value!!.volume)
    }
}
