package app.image.loader

import app.image.log.Logger
import text.guard.runtime.codec.StringCodec

internal object DefaultCallback : Logger() {

    override val tag: String = StringCodec.decode(byteArrayOf(), 121)
}
