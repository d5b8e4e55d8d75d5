package app.base.api.util

import app.log.EventLog

// Marks the steps of start-up in the log, each with the time since the tracer was first used.
object InitTracer {
    private val startTime = System.currentTimeMillis()

    fun mark(step: String) {
        EventLog.log(step + (System.currentTimeMillis() - startTime))
    }
}
