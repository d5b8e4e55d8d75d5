package app.system.rom

import android.os.Build

/**
 * Which maker's ROM the phone runs, read from Build's manufacturer and brand: SceneProvider picks each ROM's
 * settings opener by it, BuildInfoProvider the ROM's version property and its name. The makers' names stand
 * nowhere in the code and are left empty; a phone whose maker matches none runs [Rom.OTHER].
 */
object RomDetector {

    enum class Rom { OPENER, LAUNCHER, LAUNCHER2, SDK_AWARE, OTHER }

    private val rom: Rom by lazy {
        when {
            isMaker("") -> Rom.OPENER
            isMaker("") -> Rom.LAUNCHER
            isMaker("") -> Rom.LAUNCHER2
            isMaker("") -> Rom.SDK_AWARE
            else -> Rom.OTHER
        }
    }

    private fun isMaker(name: String): Boolean =
        name.equals(Build.MANUFACTURER ?: "", ignoreCase = true) || name.equals(Build.BRAND ?: "", ignoreCase = true)

    fun romInfo(): Rom = rom

    fun isOpenerRom(): Boolean = rom == Rom.OPENER

    fun isLauncherRom(): Boolean = rom == Rom.LAUNCHER

    fun isLauncher2Rom(): Boolean = rom == Rom.LAUNCHER2

    fun isSdkAwareRom(): Boolean = rom == Rom.SDK_AWARE

    // BuildInfoProvider's names for the same four ROMs, in the same order
    fun isRomA(): Boolean = isOpenerRom()

    fun isRomB(): Boolean = isLauncherRom()

    fun isRomC(): Boolean = isLauncher2Rom()

    fun isRomD(): Boolean = isSdkAwareRom()
}
