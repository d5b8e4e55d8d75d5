package ad.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.lifecycle.monitor.ForegroundAdMonitor
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDialogTest {

    // The app-return ad opens the transparent ad dialog over the activity; the dialog's view set-up calls a
    // window method whose name is a hidden string (empty), and that call fails before the ad loads
    @Test
    fun appReturnAdDialogFailsAtItsHiddenMethodName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        ForegroundAdMonitor.instanceLazy.value.showAd(activity)
        val error = assertThrows(Exception::class.java) { shadowOf(Looper.getMainLooper()).idle() }

        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is NoSuchMethodException })
        assertTrue(activity.supportFragmentManager.fragments.single() is AdDialogFragment)
    }
}
