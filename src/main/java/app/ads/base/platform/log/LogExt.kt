package app.ads.base.platform.log

import app.image.log.Logger

// Debug and warning log lines under a logger's tag (message, then its title).
fun Logger.logDebug(message: String, title: String) = Logger.debug(this, message, title)

fun Logger.logWarn(message: String, title: String) = Logger.warn(this, message, title)
