package app.container

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    // The dialog host reads its page config from the config store under a hidden key (empty at run
    // time); with no config stored it closes at once and adds no page
    @Test
    fun hostWithoutAConfigCloses() {
        val page = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()

        assertTrue(page.isFinishing)
        assertNull(page.config)
        assertTrue(page.supportFragmentManager.fragments.isEmpty())
    }
}
