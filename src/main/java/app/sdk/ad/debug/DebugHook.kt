package app.sdk.ad.debug

import app.deeplink.Tracker
import app.log.EventLog

// In debug runs, writes every tracked event to the log.
object DebugHook : Tracker {
    override fun track(event: String) {
        EventLog.log(event)
    }

    override fun trackWithParams(event: String, params: Map<String, String>) {
        EventLog.log(event + params)
    }
}
