/*
 * Drives the launch path as a user would. It builds whatever activity the manifest marks as
 * launcher, accepts the one dialog it shows and lets the splash's timed steps run. It then builds
 * the activity that the splash asked for and checks the main screen's tab bar.
 */
package cn.mandroidtwo.igctsfun

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import jp.gf.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    // Application → splash (welcome dialog accepted, permissions, splash step) → main screen
    @Test
    fun startReachesMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher is read from the manifest rather than named, and !! fails the test if none
        // is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out FragmentActivity>
        val splash = Robolectric.buildActivity(type, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one dialog fragment is showing at this point.
        val welcome = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        welcome.dialog!!.findViewById<View>(R.id.continueButton).performClick()
        // idleFor advances the looper's fake clock by 11 s and runs every task due in that span,
        // so the delayed splash steps fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Robolectric only records the start request, so the activity is built here from that
        // intent to keep its extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.findViewById<TabLayout>(R.id.kzi)
        assertNotNull(tabs)
        // no remote config: the code's own branch shows no tabs
        assertEquals(0, tabs.tabCount)
    }
}
