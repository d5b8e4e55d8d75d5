package net.galletro

import app.protect.strings.ByteStrings
import guard.strings.StringDecoder

object ProgressDefaults {
    val RESPONSE_INTERCEPTOR = StringDecoder.decode(byteArrayOf(), 221)
    val AVAILABLE_PARAMS = ByteStrings.decode(byteArrayOf(), 242)
}
