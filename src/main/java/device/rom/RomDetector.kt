package device.rom

import android.os.Build

/**
 * ROM detection for the activity tracker: the device maker's ROM, and whether finishing the app's
 * activities on it needs a short delay. No ROM is known here to need one.
 */
object RomDetector {

    fun detect(): String = Build.MANUFACTURER ?: ""

    fun needsExitDelay(): Boolean = false
}
