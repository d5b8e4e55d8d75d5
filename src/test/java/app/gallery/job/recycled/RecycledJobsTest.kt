package app.gallery.job.recycled

import android.os.Environment
import app.gallery.data.entity.MediaItem
import app.gallery.recycle.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecycledJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun binFile(name: String) = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
        .apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(5, 6)) }

    // Restoring a photo copies it back beside the camera folder (the folder part of its name is a
    // hidden, empty string), then its MediaStore insert stops at the hidden (empty) volume name.
    @Test
    fun restoreCopiesTheFileBackThenStopsAtTheHiddenVolume() {
        val bin = binFile("p2.jpg")
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

        val error = assertThrows(IllegalStateException::class.java) {
            ExpiredItemJob(Job.Holder(MediaItem(7L, bin.path, 1L, "p2.jpg", System.currentTimeMillis()))).execute()
        }

        assertTrue(error.message!!.contains("content://media/images/media"))
        assertArrayEquals(byteArrayOf(5, 6), File(dcim.path + "p2.jpg").readBytes())
    }

    // Deleting for good removes the bin's file, then dropping its row stops at the database's hidden
    // (empty) file name on the background thread.
    @Test
    fun deleteForGoodRemovesTheFileThenStopsAtTheDatabaseName() {
        val bin = binFile("p3.jpg")
        val errors = mutableListOf<Throwable>()
        val done = CountDownLatch(1)
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors.add(e); done.countDown() }
        try {
            assertTrue(CompletelyDeleteJob(Job.Holder(MediaItem(8L, bin.path, 1L, "p3.jpg", 0L))).execute())
            assertTrue(done.await(10, TimeUnit.SECONDS))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }

        assertFalse(bin.exists())
        assertTrue(errors.single() is IllegalArgumentException)
    }

    // The 7-day expiry reads the bin's rows first, and stops there at the database's hidden (empty) file name.
    @Test
    fun expiryStopsAtTheDatabaseName() {
        val error = assertThrows(IllegalArgumentException::class.java) { CleanRecycledJob().execute() }
        assertTrue(error.message!!.contains("empty name"))
    }
}
