package scenes.popup.pre

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.RamPopupScenes
import app.media.download.ProgressListener
import app.popup.flow.PopupParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupScenesPreFragmentTest {

    // The RAM scene opens the pre-popup page (PopupScene's own page) in the activity that holds the popup:
    // the page shows the scene's icon, and its button closes the popup with the scene's close flag. Once the
    // button is laid out the finger hint starts; its Lottie file name is a hidden string, empty at run time,
    // so the animation fails to load and Lottie throws
    @Test
    fun buttonClosesThePopupThenTheFingerHintFails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(5, false, "")
        model.config = RamPopupScenes()
        val results = mutableListOf<Pair<Fragment?, Boolean?>>()
        val page = model.config.createFragment(ProgressListener { fragment, closed -> results.add(fragment to closed) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val binding = (page as PopupScenesPreFragment).binding
        assertNotNull(binding.icon.drawable)
        binding.button.performClick()
        assertEquals(1, results.size)
        assertSame(page, results[0].first)
        assertEquals(true, results[0].second)

        var failure: Throwable? = null
        for (i in 0 until 100) {
            failure = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
            if (failure != null) break
            Thread.sleep(20)
        }
        assertTrue(failure is IllegalStateException)
        assertEquals("Unable to parse composition", failure!!.message)
    }
}
