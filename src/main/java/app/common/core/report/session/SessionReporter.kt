package app.common.core.report.session

import app.base.api.util.CoroutineHelper
import app.log.EventLog
import kotlinx.coroutines.launch

// Reports the start of an app session, on the coroutine helper that the ad-SDK host gives it.
class SessionReporter private constructor() {
    var helper: CoroutineHelper? = null
    var startTime: Long = 0L
        private set

    fun start() {
        startTime = System.currentTimeMillis()
        helper?.scope?.launch {
            EventLog.log(startTime.toString())
        }
    }

    companion object {
        val instance: SessionReporter by lazy { SessionReporter() }
    }
}
