/*
 * Suspends a coroutine while a NativeCPUManager loads content ads, and resumes it when the
 * listener passes its result through AdResultCallback. The request carries a custom user ID kept
 * in preferences, the list scene, optional keywords, one extra key and value, and a font size
 * mapped from the app's font level. The companion object holds the timeout, the fallback slot
 * number, two preset AccountKey slots and a lazily built shared instance.
 */
package app.feed.share

import app.feed.cpu.listener.CpuAdLoader.CpuAdListener
import app.security.crypto.StringDecoder as ByteStrings
import app.storage.files.AppContextHolder
import app.storage.files.PrefsHelper
import app.news.font.FontSizeManager as FontSettings
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.security.crypto.StringDecoder
import sdk.share.model.AccountKey
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class CpuAdLoader {
    suspend fun `loadCpuAd`(
        `adCount`: Int,
        `appId`: String,
        `slot`: AccountKey,
        `listScene`: Int,
        `keyword`: String?
    ): Any? = suspendCoroutine { `continuation` ->
        val `nativeCpuManager` = NativeCPUManager(
            `AppContextHolder`.getContext(),
            `appId`,
            CpuAdListener(`slot`, AdResultCallback(`continuation`))
        )
        val `cpuBuilder` = CPUAdRequest.Builder()
        `cpuBuilder`.setDownloadAppConfirmPolicy(1)
        var `uniqueID` = PrefsHelper.`getString`(StringDecoder.decode(byteArrayOf(), 152))
        // Without a stored ID, a new UUID is shortened and saved so later requests can reuse it.
        if (`uniqueID`.isEmpty()) {
            `uniqueID` = `UUID`.randomUUID().toString()

            // A UUID string has 36 characters; only the first 16 are kept after the removal.
            `uniqueID` = `uniqueID`.replace(StringDecoder.decode(byteArrayOf(), 203), "").substring(0, 16)
            PrefsHelper.`put`(ByteStrings.decode(byteArrayOf(), 247), `uniqueID`)
        }
        `cpuBuilder`.setCustomUserId(`uniqueID`)
        `cpuBuilder`.setListScene(`listScene`)
        // Keywords are set only when present, so null and "" both leave them unset.
        if (!`keyword`.isNullOrEmpty()) {
            `cpuBuilder`.setKeyWords(`keyword`)
        }
        `cpuBuilder`.addExtra(StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 118))
        val `fontSize` = FontSettings.getInstance().fontLevel()
        // Levels 0, 1 and 2 map to regular, large and extra large; any other level, such as 5,
        // falls back to regular.
        val `cpuFontSize` = when (`fontSize`) {
            0 -> CpuLpFontSize.REGULAR
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
        `cpuBuilder`.setLpFontSize(`cpuFontSize`)
        `nativeCpuManager`.setRequestParameter(`cpuBuilder`.build())
        `nativeCpuManager`.setRequestTimeoutMillis(`HTTP_READ_TIMEOUT_MS`)
        // The slot's appSecret is parsed as the slot number; a non-numeric value such as "abc"
        // falls back to 1022.
        `nativeCpuManager`.loadAd(`adCount`, `slot`.`appSecret`.toIntOrNull() ?: `CPU_SLOT_DEFAULT`, true)
    }



    companion object {
        const val `HTTP_READ_TIMEOUT_MS`: Int = 10000

        const val `CPU_SLOT_DEFAULT`: Int = 1022

        val `cpuSlot`: AccountKey = AccountKey(
            StringDecoder.decode(byteArrayOf(), 246),
            StringDecoder.decode(byteArrayOf(), 31)
        )
        val `defaultCpuSlot`: AccountKey = AccountKey(
            ByteStrings.decode(byteArrayOf(), 58),
            ByteStrings.decode(byteArrayOf(), 173)
        )
        val `instance`: CpuAdLoader by lazy { CpuAdLoader() }

        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 30)
        }
    }
}
