package app.packagescan.task

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteException
import android.os.Environment
import android.os.Looper
import app.cache.sync.StorageFileProvider
import app.junk.clean.JunkCleaner
import app.junk.client.JunkClient
import app.media.download.MenuSection
import app.security.crypto.StringDecoder
import app.storage.files.ScopeHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanAllTaskTest {

    private lateinit var junk: File

    // A second app is installed and a file of it lies on the external storage
    @Before
    fun setUp() {
        val info = PackageInfo().apply {
            packageName = "com.example.chat"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat" }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        junk = File(Environment.getExternalStorageDirectory(), "Android/data/com.example.chat/cache/old.tmp")
        junk.parentFile!!.mkdirs()
        junk.writeText("junk")
    }

    // Runs a cleaner's scan in the scenes' form and waits for its result or its failure
    private fun scan(cleaner: JunkCleaner): Pair<MenuSection?, Throwable?> {
        var result: MenuSection? = null
        var error: Throwable? = null
        ScopeHelper.launch {
            try { JunkClient.getInstance().scan(cleaner) { result = it } } catch (t: Throwable) { error = t }
        }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result to error
    }

    // The per-app task and the cache-folder task as the code builds them: the package name is a hidden,
    // empty string, so the first scans nothing; the second reads its granted folder from preferences under
    // hidden, empty names, gets an empty Uri that is no document tree and reports nothing. The scan
    // finishes (103) with no group; the file is left alone
    @Test
    fun tasksWithHiddenNamesFindNothing() {
        val task = PackageScanTask(StringDecoder.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 31))
        val cleaner = JunkCleaner(JunkCleaner.CleanParams().setLimit(31).setJunkFiles(arrayListOf(task, StorageFileProvider())))
        val (result, error) = scan(cleaner)
        assertEquals(null, error)
        assertTrue(result!!.items!!.isEmpty())
        assertEquals(103, cleaner.taskQueue.value!!.volume)
        assertTrue(junk.exists())
    }

    // The all-apps task lists the installed user apps and asks the rule database for their rows: that
    // query is a hidden string, so SQLite rejects it and the scan fails; the file is left alone
    @Test
    fun allAppsTaskFailsAtTheHiddenRuleQuery() {
        val cleaner = JunkCleaner(JunkCleaner.CleanParams().setLimit(32).setJunkFiles(arrayListOf(ScanAllTask())))
        val (result, error) = scan(cleaner)
        assertEquals(null, result)
        assertTrue(error is SQLiteException)
        assertEquals("findItemsByIds", error!!.stackTrace.first { it.className.startsWith("app.") }.methodName)
        assertTrue(junk.exists())
    }
}
