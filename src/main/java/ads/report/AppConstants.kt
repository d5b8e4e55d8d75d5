package ads.report

import app.security.crypto.StringDecoder as KeyedByteDecoder

object AppConstants {
    // Decoded once at class load; the results are not kept.
    init {
        KeyedByteDecoder.decode(byteArrayOf(), 70)
        KeyedByteDecoder.decode(byteArrayOf(), 93)
        KeyedByteDecoder.decode(byteArrayOf(-113, -66), 255)
    }
}
