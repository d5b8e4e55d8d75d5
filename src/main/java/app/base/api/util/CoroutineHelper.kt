package app.base.api.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// The background coroutine scope that the ad-SDK host hands to screen adaptation and session reporting.
class CoroutineHelper private constructor() {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        private val instance by lazy { CoroutineHelper() }

        fun instance(): CoroutineHelper = instance
    }
}
