package app.sdk.screen

import app.base.api.util.CoroutineHelper
import java.util.concurrent.atomic.AtomicBoolean

// Whether screen adaptation has been set up, and the coroutine helper of the ad-SDK host.
class ScreenAdaptState private constructor() {
    var helper: CoroutineHelper? = null
    val doneFlag = AtomicBoolean(false)

    companion object {
        private val instance by lazy { ScreenAdaptState() }

        fun instance(): ScreenAdaptState = instance
    }
}
