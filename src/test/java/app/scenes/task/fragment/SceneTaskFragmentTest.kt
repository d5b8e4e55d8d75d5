package app.scenes.task.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.TaskPopupScenes
import app.cache.entry.SceneTask
import app.media.download.ProgressListener
import app.popup.flow.PopupParams
import com.dalvivia.app.databinding.NfFragmentScenesTaskBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SceneTaskFragmentTest {

    // The task scene opens the task-list page, which runs the scene's steps one by one and lists them; no ad
    // loads, so after the steps the page waits out the rest of its 8 seconds, then closes the popup
    @Test
    fun stepsRunThenThePopupCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(12, false, "")
        model.config = TaskPopupScenes()
        val results = mutableListOf<Pair<Fragment?, Boolean?>>()
        val page = model.config.createFragment(ProgressListener { fragment, closed -> results.add(fragment to closed) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = ((page as SceneTaskFragment).binding as NfFragmentScenesTaskBinding).recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf(3, 3), model.itemsLiveData.value!!.map(SceneTask::status))
        assertEquals(0, results.size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(listOf<Pair<Fragment?, Boolean?>>(page to true), results)
    }
}
