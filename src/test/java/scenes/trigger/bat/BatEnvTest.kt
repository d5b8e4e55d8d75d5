package scenes.trigger.bat

import android.os.Looper
import app.cache.store2.AppConfigManager
import app.deeplink.pool.CacheSettings
import app.deeplink.pool.CountLimitRecorder
import app.log.EventLog
import app.prefs.store.KvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BatEnvTest {

    // The show keys are hidden strings, empty at run time (which turns the counts off): here they are named
    private class NamedKeys : CountLimitRecorder.CountRepositoryBase() {
        override fun getBaseKey() = "trigger"
        override fun getPreviousTimeKey() = "previous"
        override fun getDisplayCountKey() = "display"
        override fun getDailyCountKey() = "daily"
    }

    // The battery scene's rules with nothing shown yet: installed long ago, no count range, no show
    // recorded, so each rule lets the scene show; a remote config whose install delay is longer than
    // the time since install holds it back
    @Test
    fun batteryRulesAllowAShowUntilTheInstallDelayIsLonger() = runBlocking {
        val recorder = BatEnv.batStrategyLazy.value
        assertTrue(recorder.isEnabledAfterInstall())
        assertTrue(recorder.checkDisplayThisTime(false))
        assertTrue(recorder.isDailyShowCountAllow())
        BatEnv.checkIntervalPassed()

        KvStore.instance.store.encode("app_config_page", """{"code":200,"data":{"b":{"s":"999999999999"}}}""")
        val job = GlobalScope.launch(Dispatchers.Main) { AppConfigManager.instance.requestConfig(false) }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertFalse(recorder.isEnabledAfterInstall())
    }

    // Each trigger is counted; the daily cap (50 without a remote config) lets 50 shows a day through
    // and stops the 51st
    @Test
    fun dailyCapStopsTheShowAfterTheMaximum() = runBlocking {
        val keys = NamedKeys()
        val recorder = CountLimitRecorder(CacheSettings(), keys, EventLog.create("test"))
        assertTrue(recorder.checkDisplayThisTime(false))
        assertTrue(recorder.checkDisplayThisTime(false))
        assertEquals(2, keys.getTriggerCount())
        assertEquals(2, keys.getDisplayCount())

        repeat(50) { recorder.incDailyShowCount(false) }
        assertTrue(recorder.isDailyShowCountAllow())
        recorder.incDailyShowCount(false)
        assertFalse(recorder.isDailyShowCountAllow())
    }
}
