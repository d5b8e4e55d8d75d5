package app.storage.files

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageFilesTest {

    private val dir = Files.createTempDirectory("files").toFile()

    // Text written to a new path (its folders made), copied, then the whole tree deleted
    @Test
    fun writeCopyAndDeleteTree() {
        val text = File(dir, "a/b/note.txt")
        assertTrue(TextFiles.writeText(text.path, "junk list"))
        val copy = File(dir, "a/copy.txt")
        assertTrue(FileUtils.copyFile(text.path, copy.path))
        assertEquals("junk list", copy.readText())

        assertTrue(StorageHelper.delete(File(dir, "a").path))
        assertFalse(File(dir, "a").exists())
    }

    // Missing files: nothing to read or copy; an empty path writes nothing
    @Test
    fun missingFilesFail() {
        val missing = File(dir, "none.txt").path
        assertNull(TextFiles.readText(missing))
        assertFalse(FileUtils.copyFile(missing, File(dir, "out.txt").path))
        assertFalse(TextFiles.writeText("", "x"))
    }
}
