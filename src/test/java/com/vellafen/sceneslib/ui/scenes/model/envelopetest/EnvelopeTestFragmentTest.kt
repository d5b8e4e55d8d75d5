package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cooling.dialog.EnvelopeTestLanding
import app.drawing.shape.model.ItemParcel
import app.media.download.ResultCallback
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EnvelopeTestFragmentTest {

    // The scene registry is one object for the whole run: take this test's scene out again
    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(19)
    }

    // The page's route gives the page. The red-envelope scene's info parses a hidden (empty) colour, so
    // registering it by its type fails; put under its id for one run, it shows the page in the step page's
    // container: the layout and binding come up, then the header parses a hidden colour too and stops (the
    // code's own behaviour). Its prepare step tests one row per app (five) and takes progress to 100.
    @Test
    fun envelopeScenePageTestsFiveAppsToOneHundred() {
        assertTrue(ARouter.getInstance().build("/redPack/fragment/envelope_test").navigation() is EnvelopeTestFragment)

        val scene = EnvelopeTestLanding()
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        ScenesManager.getInstance().setCustomScenes(19, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
            .setSceneConfig(ItemParcel(19, null, null, null, null))

        scene.showFragmentWithCallback(activity, container, ResultCallback<Boolean> { })
        assertThrows(StringIndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        val page = activity.supportFragmentManager.fragments.filterIsInstance<EnvelopeTestFragment>().single()
        assertNotNull(page.binding.recyclerView)
        page.onPrepare(ResultCallback<Boolean> { })
        val model = ViewModelProvider(page).get(EnvelopeTestViewModel::class.java)
        for (i in 0 until 200) {
            if (model.progress.value == 100) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(100, model.progress.value)
        val rows = model.envelopeList.value!!
        assertEquals(5, rows.size)
        assertTrue(rows.all { it.revision == 2 })
    }
}
