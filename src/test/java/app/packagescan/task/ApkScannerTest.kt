package app.packagescan.task

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApkScannerTest {

    // An installer file under a scan root is read as an APK group (type 8, its package, one child with
    // its path and size); validating the group deletes the file
    @Test
    fun apkFileIsListedThenDeleted() {
        val root = Files.createTempDirectory("scanroot").toFile()
        val apk = File(root, "Download/app.apk")
        apk.parentFile!!.mkdirs()
        File("target/resources.ap_").copyTo(apk)

        val scanner = ApkScanner()
        val group = scanner.parseApkInfo(apk.name, apk.length(), apk.path)
        assertNotNull(group)
        assertEquals(8, group!!.type)
        assertEquals(apk.name, group.title)
        assertEquals("cn.mandroidtwo.igctsfun", group.summary)
        assertEquals(apk.length(), group.timestamp)
        assertEquals(apk.path, group.children!!.single().path)

        assertTrue(scanner.validate(group))
        assertFalse(apk.exists())
    }
}
