/*
 * Runs the recommended-scenes container inside a live activity and checks both its rows and its
 * click. Two stub scenes, types 3 and 4, are registered with the ScenesManager instance and then
 * bound to the container. The container is hosted in a laid-out frame so the list creates real row
 * views. The second row's text and button are then checked against scene 4.
 */
package com.vellafen.module.viewContainer

import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.drawing.shape.model.SceneInfo
import app.envelope.EnvelopeTestActivity
import app.scenes.landing.SceneLandingController
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendViewContainerTest {

    /**
     * Each stub returns SceneInfo text built from its type, so rows can be told apart: scene(4)
     * gives "description 4".
     */
    private fun scene(type: Int) = object : SceneLandingController() {
        override fun createSceneInfo() = SceneInfo(type, "", "", "", "", "", "description $type", "open", extra = "tips $type")
    }

    // The recommended scenes show one row each; a tap on a row's button opens that scene's step page
    @Test
    fun recommendedScenesShowAndOpenTheirScene() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scenes = listOf(scene(3), scene(4))
        scenes.forEach { ScenesManager.getInstance().register(it) }
        val container = RecommendViewContainer(activity)
        val host = FrameLayout(activity)
        activity.setContentView(host)
        host.addView(container.rootView)
        container.bindData(activity, scenes)
        // Lets work posted to the main looper by bindData run before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle()
        host.measure(0, 0)
        // A RecyclerView only creates child views during layout, so without this childCount would
        // stay 0.
        host.layout(0, 0, 1080, 1920)

        val list = (container.rootView as android.view.ViewGroup).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        assertEquals(2, list.childCount)
        // Index 1 is the second bound scene, type 4.
        val row = list.getChildAt(1)
        assertEquals("description 4", row.findViewById<android.widget.TextView>(cn.mandroidtwo.igctsfun.R.id.descriptionView).text.toString())
        row.findViewById<Button>(cn.mandroidtwo.igctsfun.R.id.button).performClick()

        // The button's click should have produced the started activity's intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EnvelopeTestActivity::class.java.name, started.component!!.className)
    }
}
