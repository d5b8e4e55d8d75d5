package app.fragment.factories

import ads.report.codes.RemoteConfig
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.popup.content.EmptyScreenFragment
import app.flow.route.FlowArgs
import app.flow.route.FragmentProvider
import app.fragment.guards.GuardedFragmentFactory
import app.lock.battery.BatteryChargeFragment
import app.lock.screen.databinding.BatteryChargeBinding
import app.scenes.stub.NoOpCallback
import com.tz.gg.pipe.AdsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialog.DialogConfigBuilder

@RunWith(RobolectricTestRunner::class)
class FlowFactoriesTest {

    private val item = RemoteConfig.ConfigItem()
    private val args = FlowArgs(session = item, path = "bat")

    private fun configured(provider: FragmentProvider, activity: FragmentActivity): DialogConfigBuilder =
        DialogConfigBuilder(activity, Fragment()).also { provider.configure(it) }

    // The flow's page factories, as the flow dispatcher builds them from the flow args: the plain one gives
    // the charging page (shown here in an activity), the default one the card screen and the bundle one the
    // charging page with its boolean argument (false); each asks for a full, rounded host that can't be dismissed
    @Test
    fun factoriesGiveTheirPagesAndHostOptions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val plain = PlainFragmentFactory(args)
        val page = plain.createFragment(item, NoOpCallback())
        assertTrue(page is BatteryChargeFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((page as BatteryChargeFragment).binding() is BatteryChargeBinding)

        assertTrue(DefaultFragmentFactory(args).createFragment(item, NoOpCallback()) is EmptyScreenFragment)

        val lockPage = BundleFragmentFactory(args).createFragment(item, NoOpCallback())
        assertTrue(lockPage is BatteryChargeFragment)
        // the argument's key is a hidden string, empty at run time
        assertFalse(lockPage.requireArguments().getBoolean("", true))

        for (provider in listOf(plain, DefaultFragmentFactory(args), BundleFragmentFactory(args))) {
            val builder = configured(provider, activity)
            assertEquals(1, builder.radius)
            assertFalse(builder.dismissable)
            assertTrue(builder.visible)
        }
    }

    // The guarded factory gives no page: it hides its host and every request fails with its code
    @Test
    fun guardedFactoryHidesItsHostAndFails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guarded = GuardedFragmentFactory(args)

        assertFalse(configured(guarded, activity).visible)
        val error = assertThrows(AdsException::class.java) { guarded.createFragment(item, NoOpCallback()) }
        assertEquals(63, error.code)
    }
}
