/*
 * Drives PermissionRetryLambda with activity result codes and records what it passes to its
 * callback. RESULT_OK reports true. The first cancel shows a dialog instead of reporting. A second
 * cancel reports false.
 */
package app.network.connectivity

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRetryLambdaTest {

    // OK passes at once; the first unsuccessful result shows the welcome dialog again, the second gives up
    @Test
    fun retriesOnceThenGivesUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val retry = PermissionRetryLambda(ResultCallback { results.add(it) }, activity)
        // pendingCount lives in shared static state, so it is set to 0 here and a value left by
        // another test in the same run can't carry over.
        PermissionRequester.pendingCount = 0

        retry(Activity.RESULT_OK)
        retry(Activity.RESULT_CANCELED)
        // Idling the main looper lets the dialog's fragment transaction commit before the
        // fragments are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().size)

        retry(Activity.RESULT_CANCELED)
        // Only two results arrive: true from OK and false from the second cancel. The first cancel
        // adds nothing.
        assertEquals(listOf(true, false), results)
    }
}
