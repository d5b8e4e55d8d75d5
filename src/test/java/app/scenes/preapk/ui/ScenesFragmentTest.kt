/*
 * Checks the useless-APK popup page in a bare activity: the activity's popup model gets its params
 * and scene, the scene builds the page with a listener that records each close flag, and the page
 * is attached at once before its binding is read and its button clicked.
 */
package app.scenes.preapk.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.ApkUselessPopupScenes
import app.databinding.NewsTabBinding
import app.media.download.ProgressListener
import app.popup.flow.PopupParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScenesFragmentTest {

    // The useless-APK scene opens its page; no check has run, so the page lists no APKs, and its clean button
    // reports the click and closes the popup
    @Test
    fun cleanButtonClosesThePopup() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(18, false, "")
        model.config = ApkUselessPopupScenes()
        val results = mutableListOf<Boolean?>()
        // The listener keeps only the second argument, so results holds one entry per report; an
        // empty list would mean the click reported nothing.
        val page = model.config.createFragment(ProgressListener { _, closed -> results.add(closed) })
        // commitNow attaches the page and creates its view before returning, so the binding can be
        // read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // A binding of any other layout type would fail this cast with a ClassCastException.
        val binding = (page as ScenesFragment).binding as NewsTabBinding
        assertNull(binding.recyclerView.adapter)
        binding.actionButton.performClick()
        assertEquals(listOf<Boolean?>(true), results)
    }
}
