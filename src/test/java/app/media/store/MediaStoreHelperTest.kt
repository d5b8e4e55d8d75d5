package app.media.store

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaStoreHelperTest {

    // Listing an album's photos finds none of the rows that are there: the query's column names are
    // hidden (empty) strings, and the helper catches the store's syntax error. Putting a video back copies
    // its file beside the camera folder (the folder part of its name is hidden), then the store refuses
    // the insert under the hidden (empty) volume name.
    @Test
    fun helpersStopAtTheHiddenVolumeName() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "a1.jpg") })!!
        assertEquals(1, app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count })

        assertTrue(MediaStoreHelper().queryItems(app, "Pictures", 0, 10).isEmpty())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("syntax error") && it.msg.contains("SELECT , , ") })

        // an album's folder entry read from a photo row stops at the first hidden (empty) column name
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { cursor ->
            cursor.moveToFirst()
            val error = assertThrows(IllegalStateException::class.java) { MediaItemReader().readMediaItem(app, cursor) }
            assertTrue(error.message!!.contains("col -1"))
        }

        val video = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "v1.mp4").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(9)) }
        val error = assertThrows(IllegalStateException::class.java) { VideoFileInserter().insertVideoFile(app, video.path) }
        assertTrue(error.message!!.contains("content://media/video/media"))
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        assertArrayEquals(byteArrayOf(9), File(dcim.path + "v1.mp4").readBytes())
    }
}
