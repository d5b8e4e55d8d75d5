package app.flow.ui

import app.common.callback.BrowserViewModel
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.StringDecoder

class ErrorConsumer<T>(@JvmField val handler: SceneAnimFragment) : BrowserViewModel<T> {
    override fun accept(t: T) {
        t as Throwable?
        ConfigLoader.loadConfig().process(StringDecoder.decodeString(byteArrayOf(), 8))
        handler.closeScreen()
    }
}
