package app.media.clean

import android.content.Intent
import android.view.View
import app.cylelor.CyleLorActivity
import app.sort.popup.FragmentListPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.widget.TxTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanScreenTest {

    // Type 2 of the media-clean host opens the image cleaner: two photo list tabs (by age, by size) with their sort
    // tab views, delete and restore buttons. As on the video page, the first list tab stops in initView, its id
    // list replaced under the shared hidden key
    @Test
    fun typeTwoOpensTheImageCleaner() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mc/activity/cyleLor").withInt("", 2).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity

        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, intent)
        val error = assertThrows(NullPointerException::class.java) { controller.setup() }
        assertEquals(CleanMediaFragment::class.java.name, error.stackTrace[0].className)

        val page = controller.get().currentFragment as CleanScreen
        assertEquals(View.VISIBLE, controller.get().binding.actionButton.visibility)
        assertEquals(2, page.binding.tabLayout.tabCount)
        assertTrue(page.tabs.all { it is TxTab } && page.tabs.size == 2)
        assertEquals(2, (page.binding.viewPager.adapter as FragmentListPagerAdapter).fragments.count { it is CleanMediaFragment })
        assertTrue(page.binding.cleanButton.hasOnClickListeners() && page.binding.restoreButton.hasOnClickListeners())
    }
}
