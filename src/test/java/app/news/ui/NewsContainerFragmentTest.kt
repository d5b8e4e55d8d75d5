package app.news.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cache.store2.AppConfigManager
import app.init2.ChangeObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsContainerFragmentTest {

    // The news container page, made as the pinned-widget handler makes it (page 0, a label; the argument keys
    // are hidden, so empty), shows its error view until a news config comes in. When the app is ready the
    // news-feed setup watches the remote config; its load fails offline and the ad loader hands the registry
    // the default news config, which takes the error view away
    @Test
    fun errorViewShowsUntilNewsConfigComes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsContainerFragment()
        fragment.arguments = Bundle().apply {
            putInt("", 0)
            putString("", "")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, fragment.categoryId)
        assertEquals(View.VISIBLE, fragment.binding.errorLayout.visibility)

        ChangeObserver.onChanged(true)
        val job = GlobalScope.launch(Dispatchers.Main) { AppConfigManager.instance.requestConfig(false) }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, fragment.binding.errorLayout.visibility)
    }
}
