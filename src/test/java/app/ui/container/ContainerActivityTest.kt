package app.ui.container

import android.content.Intent
import androidx.fragment.app.Fragment
import app.container2.ContainerTitleActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@Route(path = "/test/fragment/routed")
class RoutedFragment : Fragment()

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    // The route's key in the extras is a hidden string (empty), as the callers put it
    private fun intentFor(page: Class<*>, route: String?) =
        Intent(RuntimeEnvironment.getApplication(), page).apply { if (route != null) putExtra("", route) }

    // The container shows the fragment whose route the intent names
    @Test
    fun containerShowsTheRoutedFragment() {
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intentFor(ContainerActivity::class.java, "/test/fragment/routed")).setup().get()

        assertTrue(page.supportFragmentManager.fragments.single() is RoutedFragment)
        assertEquals(android.R.id.content, page.supportFragmentManager.fragments.single().id)
    }

    // The title container puts the routed fragment in its own container, under its title bar
    @Test
    fun titleContainerShowsTheFragmentUnderItsTitle() {
        val page = Robolectric.buildActivity(ContainerTitleActivity::class.java, intentFor(ContainerTitleActivity::class.java, "/test/fragment/routed")).setup().get()

        assertEquals(page.binding.container.id, page.supportFragmentManager.fragments.single().id)
        page.title = "Tools"
        assertEquals("Tools", page.binding.toolbarContainer.toolbar.title.toString())
    }

    // With no route, or one that names no fragment, the container closes
    @Test
    fun containerWithoutARoutedFragmentCloses() {
        assertTrue(Robolectric.buildActivity(ContainerActivity::class.java, intentFor(ContainerActivity::class.java, null)).setup().get().isFinishing)
        assertTrue(Robolectric.buildActivity(ContainerActivity::class.java, intentFor(ContainerActivity::class.java, "/no/such")).setup().get().isFinishing)
    }
}
