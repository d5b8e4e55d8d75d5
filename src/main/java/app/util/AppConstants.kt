package app.util

import app.security.crypto.StringDecoder

object AppConstants {
    // runs the string decoder once when the class is loaded
    init {
        StringDecoder.decode(byteArrayOf(), 171)
    }
}
