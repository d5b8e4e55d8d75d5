package app.flow.ui

import com.airbnb.lottie.LottieListener as BrowserViewModel
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.StringDecoder

class ErrorConsumer<T>(@JvmField val handler: SceneAnimFragment) : BrowserViewModel<T> {
    override fun onResult(t: T) {
        t as Throwable?
        ConfigLoader.loadConfig().process(StringDecoder.decodeString(byteArrayOf(), 8))
        handler.closeScreen()
    }
}
