package app.junk.viewmodel

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cooling.dialog.ShortVideoCleanScenes
import app.crash.FragmentDialogShower
import app.drawing.shape.model.ItemParcel
import app.media.download.ResultCallback
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScenesJunkFragmentTest {

    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(24)
    }

    // The page's own scene (10, GarbageCleaningLanding) is not in the build yet, so the step page's model
    // holds the sibling clean scene 24. The page is shown as the landing shows it: layout and binding come
    // up, then its title parses a hidden (empty) colour and stops. Its loop step runs the page's steps: with
    // no files handed over, the first step scans through the junk engine (all-apps task); the engine asks the
    // rule database with a hidden query, which fails, so the step never ends, no total is set and the junk
    // file that another app left on the storage stays.
    @Test
    fun loopStepScansThroughTheJunkEngine() {
        val info = PackageInfo().apply {
            packageName = "com.example.chat"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.chat" }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        val junk = File(Environment.getExternalStorageDirectory(), "Android/data/com.example.chat/cache/old.tmp")
        junk.parentFile!!.mkdirs()
        junk.writeText("junk")

        ScenesManager.getInstance().setCustomScenes(24, ShortVideoCleanScenes())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val scenes = ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
        scenes.setSceneConfig(ItemParcel(24, null, null, null, null))

        FragmentDialogShower.showFragment(activity.supportFragmentManager, ScenesJunkFragment(), container.id, "")
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ScenesJunkFragment>().single()
        assertNotNull(page.binding.sizeText)

        page.onLoop(ResultCallback<Boolean> { })
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val steps = scenes.sceneItems.value!!.rules!!
        assertEquals(4, steps.size)
        assertEquals(2, steps[0].version)
        assertEquals(1, steps[1].version)
        assertNull(page.getJunkViewModel().items)
        assertNull(page.getJunkViewModel().totalSizeLive.value)
        assertTrue(junk.exists())
    }
}
