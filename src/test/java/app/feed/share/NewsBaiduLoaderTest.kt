package app.feed.share

import app.media.download.Resource
import app.ui.fragment.FragmentRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.share.model.AppConfig

@RunWith(RobolectricTestRunner::class)
class NewsBaiduLoaderTest {

    // the news config is one object for the whole test run: later pages must see none again (a failed load:
    // pages still watching it take a value, not null)
    @After
    fun clearConfig() = FragmentRegistry.getInstance().listeners.setValue(Resource(1, "", null))

    // Before the news config has come, the Baidu source has no app id and its page load fails; once the
    // config names a Baidu app, the content feed (the SDK's stand-in) answers at once with its one item,
    // which becomes a plain news row of the default channel, ready to take its views
    @Test
    fun loadsTheDefaultChannelOnceTheConfigNamesAnApp() = runBlocking {
        val loader = NewsBaiduLoader.loaderProvider.value
        assertEquals(1, loader.loadNews(0).status)

        FragmentRegistry.getInstance().listeners.setValue(
            Resource(0, "", AppConfig("").apply { appInfo = AppConfig.AppInfo("1") })
        )
        val page = loader.loadNews(0)

        assertEquals(0, page.status)
        val item = page.data!!.single()
        assertEquals("Ad", item.title)
        assertEquals(0, item.type)
        assertEquals(NewsBaiduLoader.channelKey, item.account)
        assertNotNull(item.transitionState)
        assertNull(loader.getCachedNews(NewsBaiduLoader.channelKey))
    }

    // The keyword feed loader asks the content feed of a slot and hands back what its listener made of it
    @Test
    fun cpuLoaderHandsBackTheSlotsRows() = runBlocking {
        val result = CpuAdLoader.instance.loadCpuAd(1, "1", CpuAdLoader.cpuSlot, 0, "news") as Resource<*>

        assertEquals(0, result.status)
        assertEquals(CpuAdLoader.cpuSlot, (result.data as List<*>).filterIsInstance<sdk.share.model.ShareContent>().single().account)
    }
}
