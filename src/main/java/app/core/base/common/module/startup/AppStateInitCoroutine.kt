package app.core.base.common.module.startup

/** The app-state holder that the TA worker looks up (it uses no member of it). */
object AppStateInitCoroutine
