package app.media.clean

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.sort.popup.FragmentListPagerAdapter
import app.sort.viewmodel.SortViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTabsFragmentTest {

    // The document page gets the documents from the host's sort model (its filter group). It sets its pager of three
    // document tabs, then adds its tab listener and joins the tabs to the pager: joining selects the first tab at once,
    // and the listener (which shows a tab's sort popup on select) casts the tab's custom view, not set yet, so the
    // page fails there, before its tab views, share and delete buttons are set. Its three document tabs already hold
    // their arguments: the id list and the show-dates flag go under the same hidden (empty) key, so the flag replaces
    // the list that each tab reads first
    @Test
    fun documentPageFailsWhenItsTabsJoinThePager() {
        val dir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "docs").apply { mkdirs() }
        val files = listOf(File(dir, "report.pdf"), File(dir, "notes.txt"))
        files.forEach { it.writeText(it.name) }
        val docs = files.map { MediaItem(title = it.name, size = it.length(), lastModified = it.lastModified(), path = it.path) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity, SortViewModel.SortViewModelFactory())[SortViewModel::class.java].filter = MenuItem(children = docs)
        val page = HomeTabsFragment()

        val error = assertThrows(NullPointerException::class.java) {
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        }
        assertEquals(TabSelectionListener::class.java.name, error.stackTrace[0].className)
        assertEquals(3, page.binding.viewPager.adapter!!.count)
        assertEquals(3, page.binding.tabLayout.tabCount)
        assertNull(page.binding.tabLayout.getTabAt(0)!!.customView)
        assertTrue(page.tabs.isEmpty())
        val documentTabs = (page.binding.viewPager.adapter as FragmentListPagerAdapter).fragments.map { it as DocumentSortFragment }
        assertEquals(listOf(true, false, false), documentTabs.map { it.requireArguments().get("") })
        assertTrue(documentTabs.all { it.requireArguments().getIntegerArrayList("") == null })
        assertTrue(files.all { it.exists() })
    }
}
