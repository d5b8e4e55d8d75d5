/*
 * Adapts a Java Consumer<Boolean> to a Kotlin (Boolean) -> Unit function so it can serve as a
 * result callback; each call forwards the result first, then logs a fixed event.
 */
package app.permission.dialog

import java.util.function.Consumer

import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder as ByteDecoder

/**
 * Forwards the result to a Consumer and logs an event
 */
class PermissionCallback(
    private val callback: Consumer<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback.accept(granted)
        EventReporter.shared.logEventWithExtra(
            ByteDecoder.decode(byteArrayOf(), 167),
            ByteDecoder.decode(byteArrayOf(), 1)
        )
    }
}
