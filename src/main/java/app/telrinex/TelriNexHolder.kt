/*
 * Exposes a shared Lazy of TelriNexHolder in instanceLazy, built by CoroutineUtils.createLazy from
 * the HolderFactory function object.
 */
package app.telrinex

import app.util.CoroutineUtils
import app.security.crypto.StringDecoder as KeyedByteDecoder

class TelriNexHolder {

    companion object {
        @JvmField
        val instanceLazy: Lazy<TelriNexHolder> = CoroutineUtils.createLazy(HolderFactory)

        init {
            // Return value is discarded.
            KeyedByteDecoder.decode(byteArrayOf(), 29)
        }
    }

    /**
     * Named function object that constructs a new TelriNexHolder each time it is invoked.
     */
    private object HolderFactory : () -> TelriNexHolder {
        override fun invoke(): TelriNexHolder = TelriNexHolder()
    }
}
