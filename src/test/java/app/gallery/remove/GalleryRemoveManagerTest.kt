/*
 * Drives removeAll on one real MediaStore image under Robolectric. The test inserts a row and
 * writes bytes at the path that row reports. After removeAll throws, it checks the copy in the
 * bin, the deleted row and the empty callback list.
 */
package app.gallery.remove

import android.content.ContentUris
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import app.media.download.MediaItem
import app.media.download.ResultCallback
import app.model.tag.TagRecord
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryRemoveManagerTest {

    // Moving a photo to the recycle bin copies its file into the app's bin folder and deletes its
    // MediaStore row; the bin's database row then stops at the database's hidden (empty) file name.
    @Test
    fun moveToBinCopiesTheFileAndDeletesTheRowThenStopsAtTheDatabaseName() {
        val app = RuntimeEnvironment.getApplication()
        val resolver = app.contentResolver
        val row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "p1.jpg") })!!
        // Reads the DATA path the resolver gave the new row; that path is later handed to
        // removeAll as the record's label.
        val path = resolver.query(row, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // The parent folder may not exist yet, and writeBytes does not create folders.
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1, 2, 3, 4))
        val results = mutableListOf<TagRecord?>()

        val error = assertThrows(IllegalArgumentException::class.java) {
            GalleryRemoveManager().removeAll(app, mutableListOf(MediaItem(owner = TagRecord(id = ContentUris.parseId(row), label = path))),
                ResultCallback { results.add(it) })
        }

        assertTrue(error.message!!.contains("empty name"))
        // The copy in the bin keeps the file's own name inside the app's Pictures folder.
        val copy = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), File(path).name)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), copy.readBytes())
        // A zero count shows the MediaStore row was deleted before the failure.
        assertEquals(0, resolver.query(row, null, null, null, null)!!.use { it.count })
        // Nothing reached the callback, as removeAll threw before reporting a result.
        assertTrue(results.isEmpty())
    }
}
