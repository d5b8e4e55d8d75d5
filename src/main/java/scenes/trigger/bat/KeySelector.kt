/*
 * Builds the count-limit recorder for one scene and is passed to lazy as its initializer. Index 0
 * pairs the bat config and keys, and index 1 pairs the pc config and keys. Each recorder gets its
 * own event log, named by a decoded tag.
 */
package scenes.trigger.bat

import app.deeplink.pool.CountLimitRecorder
import app.log.EventLog
import app.security.crypto.StringDecoder

class KeySelector(private val index: Int) : Function0<CountLimitRecorder> {
    override operator fun invoke(): CountLimitRecorder {
        // Only the two companion instances below are created here, with indices 0 and 1. Any other
        // index throws NullPointerException when invoked.
        return when (index) {
            0 ->{
                val config = BatEnv.BatConfig()
                val keys = BatEnv.BatKeys()
                val log = EventLog.create(StringDecoder.xorDecode(byteArrayOf(), 134))
                CountLimitRecorder(config, keys, log)
            }
            1 -> {
                val config = BatEnv.PcConfig()
                val keys = BatEnv.PcKeys()
                val log = EventLog.create(StringDecoder.xorDecode(byteArrayOf(), 40))
                CountLimitRecorder(config, keys, log)
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val NAME_SELECTOR = KeySelector(0)

        @JvmField
        val SELECTED_SELECTOR = KeySelector(1)
    }
}
