package app.ui.animation.wrapper

import app.security.crypto.StringDecoder

object AnimationWrapper {
    // Runs the string decoder once when the class is loaded; the result is not kept.
    init {
        StringDecoder.decode(byteArrayOf(), 82)
    }
}
