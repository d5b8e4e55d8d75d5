/*
 * Forwards entries to the LogSink held in this holder, and drops them while enabled is false or no
 * sink is held. Every Logger call goes through the lazily created shared instance.
 */
package app.image.log

import support.state.ValueHolder
import app.security.crypto.Base64Decryptor

class DelegatingLogSink : ValueHolder<LogSink>(), LogSink {

    var enabled = true

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) return
        value?.log(level, tag, message, throwable)
    }

    companion object {
        private val lazyInstance = lazy { DelegatingLogSink() }

        val instance: DelegatingLogSink
            get() = lazyInstance.value

        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 67)
        }
    }
}
