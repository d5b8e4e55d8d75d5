package app.feature.unlock.ui.page.log.core

import app.log.EventLog

/** The plaque ad page's log: the app's event log. */
object Logger {
    val instance: EventLog.Logger get() = EventLog.logger()
}
