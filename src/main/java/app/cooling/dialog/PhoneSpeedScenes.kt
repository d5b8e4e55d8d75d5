/*
 * Defines a landing scene for a speed-up feature. It adds type filter ids to the parent's list and
 * supplies a range selector, a guide icon and a SceneInfo whose styled text shows how full
 * external storage is. The storage percentage is computed once in the init block from StatFs and
 * kept in storagePercent, which createSceneInfo reads. createPermissionHelper returns three named
 * steps that share one running size total: the first and third launch junk scans that add to it,
 * and every step updates sceneInfo.label through refreshProgress.
 */
package app.cooling.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.junk.clean.JunkCleaner as ScanConfig
import app.junk.client.JunkClient
import app.junk.clean.JunkCleaner.CleanParams as ScanConfigBuilder
import app.packagescan.task.ApkScanner
import app.drawing.common.junk.scanner.impl.VoiceScanner
import app.storage.files.ScopeHelper
import app.drawing.shape.IconRes as IconUtils
import app.network.data.NetworkData
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.security.crypto.StringDecoder as StringDecryptor
import app.security.crypto.StringDecoder as SpanHelper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import kotlinx.coroutines.delay
import app.security.crypto.StringDecoder as StringCipher

open class PhoneSpeedScenes() : SceneLandingController() {

    override fun getTypeFilterIds(): MutableList<Int> {
        val list = super.getTypeFilterIds()
        // Adds the four ids after whatever the parent returned and returns that same list object;
        // no check for duplicates is made.
        list.addAll(listOf(1, 8, 10, 16))
        return list
    }

    /**
     * The two IntPair ranges are adjacent, 0 to 60 and 60 to 117, sharing the boundary value 60.
     */
    override fun createRangeSelector() =
        ServerEndpoint(
            "",
            StringCipher.decode(byteArrayOf(), 183),
            null,
            IntPair(0, 60),
            IntPair(60, 117)
        )

    override fun getGuideIconRes(): Int {
        return IconUtils.ic__mobilacceleration_function
    }

    override fun createSceneInfo(): SceneInfo {
        val listImg1 = StringDecryptor.decrypt(byteArrayOf(), 224)
        val listImg2 = StringDecryptor.decrypt(byteArrayOf(), 156)
        val listImg3 = StringDecryptor.decrypt(byteArrayOf(), 189)
        val listImg4 = StringDecryptor.decrypt(byteArrayOf(), 172)
        val listImg5 = StringDecryptor.decrypt(byteArrayOf(), 142)

        val listImg6 = StringCipher.decode(byteArrayOf(), 118)
        val listImg7 = StringDecryptor.decrypt(byteArrayOf(), 245)

        // listImg8 ends with the storage text, for example a prefix followed by "62.34%", and
        // listImg9 is that same suffix, so the span search below can find it.
        val listImg8 =
            StringDecryptor.decrypt(byteArrayOf(), 240) + storagePercent
        val listImg9 = storagePercent

        // Color.parseColor throws on a string it cannot parse, and a parsed value of 0 (fully
        // transparent black) skips the styling below.
        val textColor = Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 73))
        val spannableString = SpannableString(listImg8)

        // Enlarge, colour and bold the percentage inside the text
        if (textColor != 0) {
            // indexOf returns the first match, so if the prefix itself contained the same text the
            // spans would land there; a result of -1 leaves the text unstyled.
            val startIndexOfLink = listImg8.indexOf(listImg9)
            if (startIndexOfLink >= 0) {
                // 15 shl 1 is 30, and the true flag makes that size density-independent pixels
                // rather than raw pixels.
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        15 shl 1,
                        true
                    ),
                    startIndexOfLink,
                    startIndexOfLink + listImg9.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColorSpan(
                    textColor,
                    spannableString,
                    startIndexOfLink,
                    startIndexOfLink + listImg9.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setStyleSpan(
                    Typeface.BOLD,
                    spannableString,
                    startIndexOfLink,
                    startIndexOfLink + listImg9.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return SceneInfo(
            1,
            listImg1,
            listImg2,
            listImg3,
            listImg4,
            listImg5,
            listImg6,
            "",
            listImg7,
            null,
            0L,
            null,
            spannableString,
            false,
            false
        )
    }

    override fun createPermissionHelper(): RuleSet {
        val connectInfo: ConnectInfo? = NetworkData.getInstance().connectInfo.value
        // Sum of the sizes reported by the scans
        var fileTotal = 0L

        // fileTotal is captured by all three handlers, so the additions from each scan are visible
        // to the later steps and to the refresh in the second step.
        val actions = arrayListOf<NamedHandler>()

        actions.add(
            NamedHandler(StringCipher.decode(byteArrayOf(), 32)) {
                ScopeHelper.launch {
                    val junkClient = JunkClient.getInstance()
                    val junkFiles = arrayListOf(VoiceScanner())
                    val builder = ScanConfigBuilder()
                    builder.setLimit(1)
                    builder.setJunkFiles(junkFiles)
                    builder.callback = null
                    // Each result adds its timestamp value to the shared total, and
                    // refreshProgress then shows whatever the total holds at that point.
                    junkClient.scan(ScanConfig(builder)) {
                        fileTotal += it.timestamp
                    }
                    refreshProgress(fileTotal)
                }
                // The one-second delay and the true result sit outside the launched block, so the
                // step's result does not depend on the scan's outcome.
                delay(1000L)
                return@NamedHandler true
            }
        )
        actions.add(
            NamedHandler(StringDecryptor.decrypt(byteArrayOf(), 93)) {
                // Refreshes with the total accumulated so far, which is still 0 if the first scan
                // has not reported yet.
                refreshProgress(fileTotal)
                delay(1000L)
                return@NamedHandler true
            }
        )
        actions.add(
            NamedHandler(StringDecryptor.decrypt(byteArrayOf(), 135)) {
                ScopeHelper.launch {
                    val junkClient = JunkClient.getInstance()
                    val junkFiles = arrayListOf(ApkScanner())
                    val builder = ScanConfigBuilder()
                    // Same flow as the first step but with ApkScanner and a limit of 8, adding to
                    // the same fileTotal.
                    builder.setLimit(8)
                    builder.setJunkFiles(junkFiles)
                    builder.callback = null
                    junkClient.scan(ScanConfig(builder)) {
                        fileTotal += it.timestamp
                    }
                    refreshProgress(fileTotal)
                }
                delay(1000L)
                return@NamedHandler true
            }
        )
        return RuleSet(StringCipher.decode(byteArrayOf(), 7), "", actions)
    }

    /**
     * Simple mode shows a fixed decoded label and ignores fileTotal. Otherwise a new random value
     * from 400 to 700 inclusive is drawn on every call and passed with the total to
     * formatSizeLabel.
     */
    private fun refreshProgress(fileTotal: Long) {
        sceneInfo.label =
            if (ScenesManager.getInstance().isSimpleMode()) {
                StringCipher.decode(byteArrayOf(), 251)
            } else {
                formatSizeLabel(fileTotal, (400L..700L).random(Random.Default))
            }
    }

    /**
     * Set only in the init block below and read by createSceneInfo; it holds text such as "75.0%".
     */
    val storagePercent: String

    init {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val path = externalStorageDirectory.path
        val statFs = StatFs(path)

        val totalBlocks = statFs.blockCount.toLong()
        val availableBlocks = statFs.availableBlocks.toLong()
        val blockSize = statFs.blockSize.toDouble()

        // blockSize cancels out, so this is the used fraction of blocks: with 1000 total and 250
        // available it gives (1 - 0.25) * 100 = 75.0.
        val usedPercentRaw = (1 - blockSize * availableBlocks / (totalBlocks *
                blockSize)) * 100

        val usedPercent = usedPercentRaw?.let { raw ->
            val precision = 2.let { it } ?: return@let null
            BigDecimal(raw).setScale(precision, RoundingMode.DOWN).toDouble()
        } ?: 0
        this.storagePercent = "$usedPercent%"
    }
}
