package core.common.util.log

import android.util.Log

// Debug log of the main screen: tag and message.
object ShareBus {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
