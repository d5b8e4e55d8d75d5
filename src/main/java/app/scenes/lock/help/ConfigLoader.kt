package app.scenes.lock.help

import app.log.EventLog

/**
 * The scene flows' log: loadConfig() and logger hand out the app's logger (app.log.EventLog)
 * under its default tag.
 */
object ConfigLoader {

    val logger: EventLog.Logger
        get() = loadConfig()

    fun loadConfig(): EventLog.Logger = EventLog.logger()
}
