package app.api.response

import androidx.work.WorkManager
import app.proxy.delay.worker.CacheExpiryPolicy
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProxyTriggerTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun scheduledRefreshes() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(CacheExpiryPolicy::class.java.name).get().size

    // An app-versions entry with no marker schedules nothing; one whose marker differs from the cached
    // config's schedules the config refresh. Its type is a hidden string, empty here, so the first
    // branch (the app config) takes it
    @Test
    fun changedMarkerSchedulesConfigRefresh() {
        Gson().fromJson("""{"type":"","mt":"0"}""", ProxyTrigger::class.java).dispatch()
        assertEquals(0, scheduledRefreshes())

        Gson().fromJson("""{"type":"","mt":"7"}""", ProxyTrigger::class.java).dispatch()
        assertEquals(1, scheduledRefreshes())
    }
}
