/*
 * Holds one HandlerHolder, built on the first read of engine's value, with an atomic started flag;
 * loading the companion also runs one decode call.
 */
package app.ads.loader

import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class HandlerHolder private constructor() {
    val started: AtomicBoolean = AtomicBoolean(false)

    companion object {
        val engine = lazy {
            HandlerHolder()
        }

        init {
            // The decoded value is not kept
            StringDecoder.decode(ByteArray(0), 247)
        }
    }
}
