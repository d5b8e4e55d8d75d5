package com.vellafen.sceneslib.ui.junkDetail

import android.content.Intent
import android.os.Looper
import app.base.kit.ui.page.store.MemoryStore
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.ui.container.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkDetailFragmentTest {

    private fun open() = Robolectric.buildActivity(ContainerActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/scene/fragment/junk_detail"))

    // With no scan results the page opens empty and its clean button only closes it. With results (read under the
    // hidden, empty key) the page groups the files by type and sums the selected total, then its list's observer asks
    // the recycler view for a method by a hidden (empty) name and fails there, before any row shows.
    @Test
    fun junkDetailGroupsTheResultsThenFailsAtItsHiddenAdapterCheck() {
        MemoryStore.instance.put("", mutableListOf<MenuItem>())
        val empty = open().setup().get()
        val emptyPage = empty.supportFragmentManager.fragments.single() as JunkDetailFragment
        emptyPage.getBinding().button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(empty.isFinishing)

        val cache = MediaItem(title = "cache", index = 1, lastModified = 300L, path = "/tmp/a")
        val logs = MediaItem(title = "logs", index = 1, lastModified = 200L, path = "/tmp/b")
        val apk = MediaItem(title = "apk", index = 2, lastModified = 1000L, path = "/tmp/c")
        MemoryStore.instance.put("", mutableListOf(
            MenuItem(1, "cache", children = listOf(cache)), MenuItem(1, "logs", children = listOf(logs)),
            MenuItem(2, "apk", children = listOf(apk))))
        val controller = open()
        val failure = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue(generateSequence(failure) { it.cause }.any { it is NoSuchMethodException })

        val page = controller.get().supportFragmentManager.fragments.single() as JunkDetailFragment
        val groups = JunkDetailFragment.requireViewModel(page).getGroups()
        assertEquals(listOf(500L, 1000L), groups.map { it.timestamp })
        assertEquals(listOf(listOf("cache", "logs"), listOf("apk")), groups.map { g -> g.children!!.map { it.target.title } })
        assertEquals(1500L, JunkDetailFragment.requireViewModel(page).totalSizeLiveData.value)
    }
}
