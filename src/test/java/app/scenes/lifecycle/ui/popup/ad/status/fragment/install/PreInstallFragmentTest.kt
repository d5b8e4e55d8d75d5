package app.scenes.lifecycle.ui.popup.ad.status.fragment.install

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.InstallPopupScene
import app.media.download.ProgressListener
import app.popup.flow.PopupParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreInstallFragmentTest {

    // The install scene shows for an installed package and opens the install page with that app's icon and
    // name; the confirm button's event name is hidden bytes restored in place, empty at run time, so the
    // click stops there before the popup is closed
    @Test
    fun pageShowsTheInstalledAppThenTheClickStopsAtTheHiddenEventName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val scene = InstallPopupScene()
        assertTrue(runBlocking { scene.shouldShow(activity.packageName) })

        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(20, false, "")
        model.config = scene
        val results = mutableListOf<Boolean?>()
        val page = scene.createFragment(ProgressListener { _, closed -> results.add(closed) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val binding = (page as PreInstallFragment).binding
        val label = activity.packageManager.getApplicationLabel(activity.applicationInfo).toString()
        assertEquals(label, binding.nameText.text.toString())
        assertNotNull(binding.iconView.drawable)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { binding.confirmButton.performClick() }
        assertEquals(0, results.size)
    }
}
