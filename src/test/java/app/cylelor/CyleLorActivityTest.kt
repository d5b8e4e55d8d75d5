package app.cylelor

import android.content.Intent
import android.view.View
import app.media.clean.CleanMediaFragment
import app.sort.popup.FragmentListPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.cyleLor.VideoCleanFragment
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
class CyleLorActivityTest {

    // Opened by its route with type 3, the media-clean host shows its action button and puts the short-video
    // cleaner in its container. The cleaner sets its pager of two media list tabs with their sort tab views;
    // when the pager is measured its first list tab stops in initView: its id list, its show-headers flag and its
    // mode go under the same hidden (empty) key, so the mode string replaces the list it reads first
    @Test
    fun typeThreeOpensTheVideoCleanerWhoseFirstListTabStops() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mc/activity/cyleLor").withInt("", 3).navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(CyleLorActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, intent)
        val error = assertThrows(NullPointerException::class.java) { controller.setup() }
        assertEquals(CleanMediaFragment::class.java.name, error.stackTrace[0].className)
        assertEquals("initView", error.stackTrace[0].methodName)

        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.actionButton.visibility)
        val page = activity.currentFragment as VideoCleanFragment
        assertEquals(2, page.binding.tabLayout.tabCount)
        assertTrue((0 until 2).all { page.binding.tabLayout.getTabAt(it)!!.customView is TxTab })
        val lists = (page.binding.viewPager.adapter as FragmentListPagerAdapter).fragments.map { it as CleanMediaFragment }
        assertEquals(listOf("", ""), lists.map { it.requireArguments().get("") })
    }
}
