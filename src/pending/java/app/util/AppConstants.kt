package app.util

import lib.strings.StringDecoder

object AppConstants {
    // runs the string decoder once when the class is loaded
    init {
        StringDecoder.decode(byteArrayOf(), 171)
    }
}
