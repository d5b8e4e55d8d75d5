package app.scenes.battery.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.battery.popup.scenes.BatteryLevelPopupScenes
import app.media.download.ProgressListener
import app.popup.flow.PopupParams
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryScenesFragmentTest {

    // The low-battery scene opens the battery page; for that scene (priority 17) the page puts the battery
    // level after its text, read from the battery monitor, whose service name is a hidden string, empty at
    // run time, so the page stops there
    @Test
    fun lowBatteryPageStopsAtTheBatteryMonitor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        model.popup = PopupParams(17, false, "")
        model.config = BatteryLevelPopupScenes()
        val page = model.config.createFragment(ProgressListener { _, _ -> })
        assertTrue(page is BatteryScenesFragment)

        val error = assertThrows(LinkageError::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        val reason = (error.cause?.message ?: error.message).toString()
        assertTrue(reason, reason.contains("BatteryManager") || reason.contains("app.ad.lifecycle.monitor.Battery"))
    }
}
