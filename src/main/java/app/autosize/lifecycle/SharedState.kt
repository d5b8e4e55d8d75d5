package app.autosize.lifecycle

import app.util.CoroutineUtils
import app.security.crypto.Base64Decryptor
import support.state.ValueHolder

/**
 * Holds a shared state value and a ready flag; a single instance is reached through getInstance().
 */
class SharedState {
    val stateFlag: ValueHolder<Boolean> = ValueHolder(false)

    // 标志是否准备就绪
    var ready: Boolean = true

    companion object {
        val instance: Lazy<SharedState> = CoroutineUtils.lazyInit { SharedState() }

        init {
            // The decoded value is discarded.
            Base64Decryptor.decryptBase64(byteArrayOf(), 162)
        }

        /**
         * Gets the singleton instance.
         */
        fun getInstance(): SharedState {
            return instance.value
        }
    }


}
