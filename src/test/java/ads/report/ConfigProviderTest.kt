package ads.report

import app.cache.store2.AppConfigManager
import app.prefs.store.KvStore
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigProviderTest {

    private fun load() {
        val job = GlobalScope.launch(Dispatchers.Main) { AppConfigManager.instance.requestConfig(false) }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    }

    // The remote config saved by an earlier load is read back at start: its params are looked up by key,
    // an unknown key gives ""
    @Test
    fun savedRemoteConfigParamsAreLookedUp() {
        KvStore.instance.store.encode(
            "app_config_page",
            """{"code":200,"data":{"params":{"splash_wait":"5"},"a":{}}}"""
        )

        load()

        assertEquals("5", ConfigProvider.lookup("splash_wait"))
        assertEquals("", ConfigProvider.lookup("other"))
        assertTrue(ConfigProvider.remoteConfig()!!.hasAnyConfig())
    }
}
