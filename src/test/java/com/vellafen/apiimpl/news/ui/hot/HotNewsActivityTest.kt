package com.vellafen.apiimpl.news.ui.hot

import android.os.Looper
import android.view.View
import app.news.hot.ui.HotNewsFragment
import app.news.hot.ui.RefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotNewsActivityTest {

    // The hot-news page puts its list fragment in; the fragment starts a refresh and its view model asks the news
    // source for the first page. No news config is loaded (it comes from a hidden address), so the page fails and
    // the list ends in its failure state: not refreshing, the empty view shown, no rows. A pull to refresh goes back
    // to the view model and ends there again
    @Test
    fun refreshEndsInLoadFailure() {
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as HotNewsFragment
        val binding = fragment.binding
        awaitListData(fragment)

        assertFalse(fragment.viewModel.listData.value!!.isSuccess)
        assertFalse(binding.swipeRefresh.isRefreshing)
        assertEquals(View.VISIBLE, binding.emptyState.emptyView.visibility)
        assertEquals(0, fragment.store.itemCount)

        val first = fragment.viewModel.listData.value
        RefreshListener(fragment).onRefresh()
        awaitListData(fragment, first)
        assertNotSame(first, fragment.viewModel.listData.value)
        assertFalse(fragment.viewModel.listData.value!!.isSuccess)
        assertFalse(binding.swipeRefresh.isRefreshing)
    }

    // the load runs off the main thread; its result comes back through the main looper
    private fun awaitListData(fragment: HotNewsFragment, previous: Any? = null) {
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.listData.value === previous && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
