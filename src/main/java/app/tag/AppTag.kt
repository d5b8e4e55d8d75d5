package app.tag

import app.image.log.Logger

/**
 * The config/proxy log tag: a [Logger] that callers pass to `Logger.log(AppTag.instance, …)`.
 */
class AppTag : Logger() {

    companion object {
        val instance: AppTag = AppTag()
    }
}
