package app.splash.ad

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.config.pipeline.PipelineConfig
import app.media.download.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdFragmentTest {

    private fun show(pipeline: Resource<*>): SplashAdFragment {
        PipelineConfig.getInstance().pendingQueue.push(pipeline)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SplashAdFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    // A ready ad pipeline loads the splash ad; its placement is a hidden string with no slot in the
    // (empty) ad config, so the load fails: the page reports the failure (-2) and removes itself
    @Test
    fun failedAdLoadClosesThePage() {
        val fragment = show(Resource<Any>(0))

        assertEquals(-2, SplashAdFragment.getObserver(fragment).result.value)
        assertFalse(fragment.isAdded)
    }

    // A failed ad pipeline: the page reports "no ad" (-3) and removes itself
    @Test
    fun failedPipelineClosesThePage() {
        val fragment = show(Resource<Any>(1))

        assertEquals(-3, SplashAdFragment.getObserver(fragment).result.value)
        assertFalse(fragment.isAdded)
    }
}
