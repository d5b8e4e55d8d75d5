package app.base.core.util.log

import app.image.log.Logger

// Writes a message and its title under this logger's tag.
fun Logger.log(message: String, title: String) = Logger.log(this, message, title)
