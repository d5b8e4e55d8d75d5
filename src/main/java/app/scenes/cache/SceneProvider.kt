package app.scenes.cache

import app.util.CoroutineUtils
import app.system.rom.RomDetector
import app.security.crypto.Base64Decryptor
import app.intent.vendor.DefaultSettingsOpener as SettingsOpener
import app.intent.vendor.DefaultSettingsOpener
import app.intent.vendor.impl.VendorSettingsLauncher2
import app.intent.vendor.impl.VendorSettingsOpener
import app.intent.vendor.impl.VendorSettingsLauncher
import app.intent.vendor.impl.SdkAwareSettingsLauncher

class SceneProvider {

    companion object {
        private val providerLazy: Lazy<SceneProvider> = CoroutineUtils.lazyInit { SceneProvider() }

        // Decodes a string when the class is loaded; the result is not kept.
        init {  Base64Decryptor.decryptBase64(byteArrayOf(), 36) }


        fun getInstance(): SceneProvider = providerLazy.value

    }

    fun createProvider(): SettingsOpener = when {
        RomDetector.isOpenerRom() -> VendorSettingsOpener()
        RomDetector.isLauncherRom() -> VendorSettingsLauncher()
        RomDetector.isLauncher2Rom() -> VendorSettingsLauncher2()
        RomDetector.isSdkAwareRom() -> SdkAwareSettingsLauncher()
        else -> DefaultSettingsOpener()
    }
}
