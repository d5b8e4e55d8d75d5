package app.cooling.dialog

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.drawing.shape.model.ItemParcel
import app.envelope.EnvelopeTestActivity
import app.media.download.ProgressCallback
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanScenesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var junk: File

    // A second app is installed and a file of it lies on the external storage
    @Before
    fun setUp() {
        val info = PackageInfo().apply {
            packageName = "com.example.chat"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat" }
        }
        shadowOf(app.packageManager).installPackage(info)
        junk = File(Environment.getExternalStorageDirectory(), "Android/data/com.example.chat/cache/old.tmp")
        junk.parentFile!!.mkdirs()
        junk.writeText("junk")
    }

    // The scene registry is one object for the whole run: take this test's scenes out again
    @After
    fun removeScenes() {
        (ScenesManager.getInstance().getScenes() as MutableMap).keys.removeAll(listOf(8, 16))
    }

    // J6.10: the lag-fix scene's info parses a hidden (empty) colour, so registering it by its type fails; put
    // under 16 for one run, the step page's model runs its three steps to the end: the first two launch cleans
    // through the junk client with new cleaners that have scanned nothing (each stops at its empty task state),
    // so the app's file is left alone
    @Test
    fun lagFixSceneRunsItsThreeSteps() {
        val scene = CatonSpeedScene()
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        ScenesManager.getInstance().setCustomScenes(16, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
        model.setSceneConfig(ItemParcel(16, null, null, null, null))
        val rules = model.sceneItems.value!!

        var last: Int? = null
        model.runTask(rules, ProgressCallback<Int, Int, Boolean> { total, index, _ -> if (index == total - 1) last = index })
        for (i in 0 until 200) {
            if (last != null) break
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        }
        assertEquals(2, last)
        assertTrue(rules.rules!!.all { it.version == 3 })
        assertTrue(junk.exists())
    }

    // J6.9: the uninstall-residue scene registers under 8 and opens the step page with its type. The visit runs
    // every scene's end step: the residue scene scans the leftovers of the installed apps, whose rule query is a
    // hidden string, so SQLite rejects it and the scan's running flag stays set. Its next end step finds that
    // cleaner still flagged, gets an empty result at once, sets a size label from its random figures and calls
    // back; the file is left alone
    @Test
    fun residueSceneOpensAndItsScanFailsAtTheHiddenRuleQuery() {
        ScenesManager.getInstance().register(UninstallCleanScenes())
        val err = System.err
        val log = ByteArrayOutputStream()
        System.setErr(PrintStream(log, true))
        try {
            assertTrue(ScenesManager.getInstance().openScene(app, 8))
            val end = System.currentTimeMillis() + 10_000
            while (!log.toString().contains("SQLiteException") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        } finally {
            System.setErr(err)
        }
        assertTrue(log.toString().contains("SQLiteException"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EnvelopeTestActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(8, started.getParcelableExtra<ItemParcel>("")?.type)

        val scene = ScenesManager.getInstance().getScene(8)!!
        assertEquals("", scene.sceneInfo.label.toString())
        var ended = false
        scene.onCompleted { ended = true }
        for (i in 0 until 500) {
            if (ended) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(ended)
        assertTrue(scene.sceneInfo.label.isNotEmpty())
        assertTrue(junk.exists())
    }
}
