package sdk.config

import ad.queue.AdItem
import android.os.Looper
import app.config.pipeline.PipelineConfig
import app.di.component.AppComponentHolder
import app.platform.core.config.hub.ConfigCallback
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    private fun position(id: String?, type: String?, platform: String?) =
        ADConfig.ADPosition().apply { oooO000 = id; this.type = type; ooOoo0 = platform }

    // The ad-SDK host starts (as AppBootstrap.init starts it) with the SDK's ad config loaded: the code's config
    // listener turns its positions into the pipeline's source list,
    // leaving out a position with a missing field
    @Test
    fun adConfigBecomesTheSourceList() {
        val config = ADConfig()
        config.positionList.add(position("splash", "splash", "vm"))
        config.positionList.add(position("reward", "video", "vm"))
        config.positionList.add(position(null, "banner", "vm"))
        ConfigCallback.instance().adConfig = config

        AppComponentHolder.INSTANCE.component.init(RuntimeEnvironment.getApplication())
        val deadline = System.nanoTime() + 10_000_000_000L
        while (PipelineConfig.getInstance().getSourceList() == null && System.nanoTime() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(
            listOf(AdItem("splash", "splash", "vm"), AdItem("reward", "video", "vm")),
            PipelineConfig.getInstance().getSourceList()!!.items
        )
    }
}
