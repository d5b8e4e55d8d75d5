package app.deeplink2

import android.content.Intent
import android.net.Uri
import app.ui.widget.pager.registry.ResourceRegistry
import jp.gf.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    // A short link path registered at start-up opens its in-app route, then the entry closes
    @Test
    fun registeredPathOpensItsRoute() {
        ResourceRegistry.getInstance().register("/daily", "/app/main")
        val activity = Robolectric.buildActivity(
            DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("app://open/daily"))
        ).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    // A link with no path closes the entry; a path that nothing registered opens nothing
    @Test
    fun emptyOrUnknownPathOpensNothing() {
        val empty = Robolectric.buildActivity(
            DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://open"))
        ).setup().get()
        assertTrue(empty.isFinishing)

        val unknown = Robolectric.buildActivity(
            DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app://open/unknown"))
        ).setup().get()
        assertNull(shadowOf(unknown).nextStartedActivity)
    }
}
