package app.ui.fragment

import android.os.Looper
import app.ads.loader.HandlerHolder
import app.ads.loader.LayoutChangeListener
import app.config.AppBootstrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentRegistryTest {

    // When the app reports it is ready, the start plug-in's observer sets up the news settings registry: the
    // news-ad config loader is started once and both share handlers are registered; their keys are hidden
    // (both empty), so the fallback handler replaces the first one
    @Test
    fun appReadySetsUpTheRegistry() {
        AppBootstrap.initState.setValue(true)
        shadowOf(Looper.getMainLooper()).idle()

        val registry = FragmentRegistry.getInstance()
        assertTrue(HandlerHolder.engine.value.started.get())
        assertTrue(registry.getListener("") is LayoutChangeListener)
        assertEquals(1, registry.entries.size)
        assertEquals(1, registry.poolSize)
        assertEquals(3, registry.threadCount)
    }
}
