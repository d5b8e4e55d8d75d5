/*
 * Provides a junk-scan scene built on SceneLandingController. onCompleted runs a scan in a
 * coroutine and adds up the returned items into a size and a count. It then writes a label into
 * sceneInfo and invokes the callback. The other overrides supply fixed settings: filter ids, a
 * range selector, scene info and a rule set of three named steps. The first of those steps starts
 * a clean with the same parameters as the scan.
 */
package app.cooling.dialog

import app.junk.clean.JunkCleaner
import app.junk.client.JunkClient
import app.packagescan.task.FullScanTask
import app.media.download.MenuSection as ScanResult
import app.storage.files.ScopeHelper
import app.drawing.shape.IconRes
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import app.security.crypto.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as StringVault
import kotlinx.coroutines.delay

/**
 * 未卸载应用清理
 */
class UninstallCleanScenes : SceneLandingController() {
    /**
     * Both totals are declared outside the coroutine, so the item loop and the label branch share
     * them; the callback runs only after the label is assigned, so callers see the updated
     * sceneInfo.
     */
    override fun onCompleted(callback: (() -> Unit)?) {
        var totalSize = 0L
        var totalCount = 0L
        ScopeHelper.launch {
            var unInstallResult = ScanResult()
            JunkClient.instance.scan(
                JunkCleaner(
                    JunkCleaner.CleanParams().apply {
                        setLimit(16)
                        setJunkFiles(arrayListOf(FullScanTask()))
                        this.callback = null
                    }
                )
            ) {
                unInstallResult = it
            }

            unInstallResult.items?.forEach {
                totalCount += (it.children?.size ?: 0)
                totalSize += it.timestamp
            }
            // When the manager reports that a scan has already run, a fixed decoded string is used
            // instead of the totals; otherwise the totals go to formatSizeLabel.
            sceneInfo.label = if (ScenesManager.instance.isScanned()) {
                StringVault.decode(byteArrayOf(), 125)
            } else {
                // 没有扫描结果时使用随机值
                if (totalSize == 0L) {
                    // The range runs from 10,485,760 to 15,728,640 bytes inclusive (10 to 15 MiB);
                    // the count falls back to 400 to 700 the same way, and the two fallbacks are
                    // independent, so a nonzero size can pair with a random count.
                    totalSize = (10 * 1024 * 1024..15 * 1024 * 1024).random().toLong()
                }
                if (totalCount == 0L) {
                    totalCount = (400..700).random().toLong()
                }
                formatSizeLabel(totalSize, totalCount)
            }
            callback?.invoke()
        }
    }


    /**
     * Appends to the list the parent returns instead of replacing it, so the parent's ids come
     * first and these three follow.
     */
    override fun getTypeFilterIds(): MutableList<Int> {
        return super.getTypeFilterIds().apply {
            addAll(listOf(0x1, 0xA, 0x10))
        }
    }

    /**
     * The three pairs are contiguous: each ends where the next begins (0x25 = 37, 0x57 = 87), and
     * together they cover 0 to 0x89 = 137.
     */
    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint(
            "",
            StringVault.decode(byteArrayOf(), 198),
            primary = IntPair(0x0, 0x25),
            secondary = IntPair(0x25, 0x57),
            fallback = IntPair(0x57, 0x89)
        )
    }

    override fun createSceneInfo(): SceneInfo = SceneInfo(
        type = 8,
        key = StringVault.decode(byteArrayOf(), 215),
        path = StringVault.decode(byteArrayOf(), 19),
        subtitle = StringVault.decode(byteArrayOf(), 177),
        summary = "",
        author = StringVault.decode(byteArrayOf(), 137),
        description = StringVault.decode(byteArrayOf(), 146),
        label = "",
        tag = StringDecoder.decode(byteArrayOf(), 247),
        extra = StringVault.decode(byteArrayOf(), 216),
        pinned = true
    )

    /**
     * Each named step is a suspending block that returns true; the first starts a clean with the
     * scan's limit of 16 and its FullScanTask list, and every step waits 700 ms before reporting
     * success.
     */
    override fun createPermissionHelper(): RuleSet = RuleSet(
        StringDecoder.decode(byteArrayOf(), 99),
        "", arrayListOf(
            NamedHandler(StringVault.decode(byteArrayOf(), 95)) {
                JunkClient.instance.launchClean(
                    JunkCleaner(
                        JunkCleaner.CleanParams().apply {
                            setLimit(16)
                            setJunkFiles(arrayListOf(FullScanTask()))
                            callback = null
                        }
                    )
                ) {

                }
                delay(700)
                true
            },
            NamedHandler(StringVault.decode(byteArrayOf(), 15)) {
                delay(700)
                true
            },
            NamedHandler(StringDecoder.decode(byteArrayOf(), 10)) {
                delay(700)
                true
            }
        )
    )

    override fun getGuideIconRes(): Int = IconRes.ic_residue_function

    override fun needsPermission(): Boolean = true
}
