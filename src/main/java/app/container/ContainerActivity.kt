/*
 * Logs a debug event on creation and another once the lifecycle scope reaches the created state.
 * On destruction it logs an event carrying the activity's lifetime, rounded into a coarse seconds
 * bucket, with startTime linking onCreate to onDestroy.
 */
package app.container

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dialog.config.HostActivity
import app.storage.scan.LogHelper as EventTracker
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import kotlin.math.abs

class ContainerActivity : HostActivity() {
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventTracker.logDebug(StringDecoder.decode(byteArrayOf(), 141))

        lifecycleScope.launchWhenCreated {
            EventTracker.logDebug(StringDecoder.decode(byteArrayOf(), 76))
        }

        startTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // bucket dwell so 60s and 75s fall in the same bin
        val seconds = abs(System.currentTimeMillis() - startTime) / 1000L
        // Each range reports its upper bound: 45 s gives 60, 200 s gives 300, and anything under
        // 10 s reports 10.
        val bucketed = when {
            seconds < 10 -> 10
            seconds <= 29 -> 30
            seconds <= 59 -> 60
            seconds <= 179 -> 180
            else -> 300
        }
        EventTracker.logEvent(
            StringDecoder.decode(byteArrayOf(), 115),
            mapOf(Base64Decryptor.decryptBase64(byteArrayOf(), 255) to bucketed.toString())
        )
        super.onDestroy()
    }
}
