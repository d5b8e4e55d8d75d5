/*
 * Describes a one-tap memory boost scene for the landing controller. It supplies fixed scene info
 * of type 27, widens the inherited type filter, and builds a rule set of three named suspend
 * steps: one kills background apps between two memory readings, and the other two each wait 700
 * ms. Every step returns true.
 */
package app.cooling.dialog

import android.app.ActivityManager
import app.util.CoroutineUtils
import app.crash.ProcessUtils
import app.drawing.shape.IconRes
import app.scenes.landing.SceneLandingController
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as ApplicationIds

/**
 * One-tap memory boost scene.
 */
class OneKeySpeedScene : SceneLandingController() {
    /**
     * Type 27 matches the first id added in getTypeFilterIds; pinned is set to true.
     */
    override fun createSceneInfo(): SceneInfo = SceneInfo(
        type                = 27,
        key             = ApplicationIds.decode(byteArrayOf(), 146),
        Base64Decryptor.decryptBase64(byteArrayOf(), 219),
        ApplicationIds.decode(byteArrayOf(), 70),
        ApplicationIds.decode(byteArrayOf(), 43),
        ApplicationIds.decode(byteArrayOf(), 202),
        ApplicationIds.decode(byteArrayOf(), 149),
        Base64Decryptor.decryptBase64(byteArrayOf(), 141),
        ApplicationIds.decode(byteArrayOf(), 127),
        pinned       = true,
    )
    override fun getTypeFilterIds(): MutableList<Int> {
        // Appends to the list the parent returns, so its existing ids stay and come first; a plain
        // list does not drop duplicates, so an id already there appears twice.
        return super.getTypeFilterIds().also { it.addAll(listOf(27, 12, 26)) }
    }

    /**
     * The three handlers sit in list order: boost, settle delay, finish delay.
     */
    override fun createPermissionHelper(): RuleSet = RuleSet(
        region = Base64Decryptor.decryptBase64(byteArrayOf(), 140),
        name = "",
        rules = arrayListOf(
            NamedHandler(
                Base64Decryptor.decryptBase64(
                    byteArrayOf(),
                    193,
                ),
                BoostMemoryStep(),
            ),
            NamedHandler(ApplicationIds.decode(byteArrayOf(), 1), SettleDelayStep()),
            NamedHandler(
                Base64Decryptor.decryptBase64(
                    byteArrayOf(),
                    164,
                ),
                FinishDelayStep(),
            ),
        ),
    )

    override fun getGuideIconRes(): Int = IconRes.ic__mobilacceleration_function

    // Reads the memory info before and after killing background apps.
    private class BoostMemoryStep() : suspend () -> Boolean {
        /**
         * Fills one MemoryInfo before and one after killBackgroundApps, then returns true whatever
         * those readings hold.
         */
        override suspend fun invoke(): Boolean {
            val before = ActivityManager.MemoryInfo()
            ProcessUtils.activityManager.getMemoryInfo(before)
            ProcessUtils.killBackgroundApps()
            val after = ActivityManager.MemoryInfo()
            ProcessUtils.activityManager.getMemoryInfo(after)
            return true
        }
    }

    private class FinishDelayStep() : suspend () -> Boolean {
        /**
         * Suspends for 700 ms before reporting success.
         */
        override suspend fun invoke(): Boolean {
            CoroutineUtils.delay(700L)
            return true
        }
    }

    private class SettleDelayStep() : suspend () -> Boolean {
        /**
         * Uses the same 700 ms wait as FinishDelayStep and also returns true.
         */
        override suspend fun invoke(): Boolean {
            CoroutineUtils.delay(700L)
            return true
        }
    }
}
