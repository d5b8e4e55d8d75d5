package app.core.base.common.task.init.state

/**
 * Base of a start-up worker task (StartupWorkerTask); the code calls no member of it.
 */
open class AppStateInitCoroutine
