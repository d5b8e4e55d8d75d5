package app.ad.status.result

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.RamPopupScenes
import app.databinding.ScenesResultBinding
import app.popup.flow.PopupParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScenesResultFragmentTest {

    // The result page shows the scene's result line (here the RAM scene's killed-count line, as its first step
    // writes it) and its content; the page's Lottie file name is hidden (empty at run time), so its animation
    // fails once the main looper runs, which this test leaves unrun
    @Test
    fun pageShowsTheScenesResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(5, false, "")
        model.config = RamPopupScenes().also { it.getScene().description = "3" }
        val page = ScenesResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val binding = page.binding as ScenesResultBinding
        assertEquals("3", binding.titleView.text.toString())
        assertEquals("", binding.contentView.text.toString())
    }
}
