package app.ad.status.result

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.RamPopupScenes
import app.databinding.ScenesResultBinding
import app.popup.flow.PopupParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScenesResultFragmentTest {

    // The result page shows the scene's result line (the RAM scene's killed count, written by its step) and its content
    @Test
    fun pageShowsTheScenesResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(5, false, "")
        val scene = RamPopupScenes()
        GlobalScope.launch(Dispatchers.Main) { scene.getConfig().tasks!![0].action() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        model.config = scene
        val page = ScenesResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val binding = page.binding as ScenesResultBinding
        assertEquals("3", binding.titleView.text.toString())
        assertEquals("", binding.contentView.text.toString())
    }
}
