package com.tz.scenes.impl.ui.popup.ui

import ads.report.codes.RemoteConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.status.PopupViewModel
import app.flow.route.FlowArgs
import app.popup.flow.PopupFragmentFactory
import app.popup.flow.PopupParams
import app.scenes.module.databinding.NfFragmentScenesBinding
import app.scenes.stub.NoOpCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupScenesFragmentTest {

    // The flow dispatcher's popup factory picks its scene by the config item's label; the labels are hidden
    // strings, empty at run time, so the first (the charging one) matches and reads the battery monitor, whose
    // battery service name is hidden too: the monitor fails to start there and the factory gives no page
    @Test
    fun factoryStopsAtTheBatteryMonitor() {
        val item = RemoteConfig.ConfigItem()
        val factory = PopupFragmentFactory(FlowArgs(session = item, path = "bat"))

        val error = assertThrows(LinkageError::class.java) { factory.createFragment(item, NoOpCallback()) }
        val reason = (error.cause?.message ?: error.message).toString()
        assertTrue(reason, reason.contains("BatteryManager") || reason.contains("app.ad.lifecycle.monitor.Battery"))
    }

    // The page made as the factory makes it (charging scene 13), opened in an activity: it binds its view, puts
    // the flow's parameters into the popup view model and looks its scene up in the popup registry, which fails
    // on the Wi-Fi tip's hidden colour (PopupScenesManagerTest), so the page stops before its steps
    @Test
    fun pageStopsAtThePopupRegistry() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val params = PopupParams(13, false, "bat")
        val page = PopupScenesFragment.createInstance(params)

        assertThrows(StringIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertTrue(page.binding is NfFragmentScenesBinding)
        val model = ViewModelProvider(activity)[PopupViewModel::class.java]
        assertSame(params, model.popup)
        assertEquals(0, model.step)
    }
}
