/*
 * Configures the garbage-cleaning landing scene by overriding hooks of SceneLandingController.
 * showLandingFragment, showStyledFragment and pickRandomIds first ask ScenesManager whether
 * garbage-category access is allowed. When it is, the display hooks place their own fragment in
 * the given container through FragmentDialogShower and pickRandomIds draws on recent scenes;
 * otherwise each defers to the base behaviour. showFragmentWithCallback skips that check and hands
 * its callback to a ScenesJunkFragment.
 */
package app.cooling.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import app.drawing.shape.IconRes
import app.scenes.landing.fragment.OneKeyCleanFragment
import app.scenes.landing.fragment.clean.result.style.BaseDialog
import app.junk.viewmodel.ScenesJunkFragment
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import app.crash.FragmentDialogShower
import app.security.crypto.StringDecoder as XMConnectionDateKeys
import app.util.CoroutineUtils.asIds as toTypeIdList
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * 垃圾清理落地页
 */
class GarbageCleaningLanding : SceneLandingController() {
    override fun getGuideIconRes(): Int = IconRes.ic_garbagecleaning_function
    override fun needsPermission(): Boolean = false

    /**
     * Extends the base list instead of replacing it. addAll appends 10, 1, 8 and 16 even if the
     * base list already holds them, so duplicates can appear.
     */
    override fun getTypeFilterIds(): MutableList<Int> = super.getTypeFilterIds().apply {
        addAll(listOf(10, 1, 8, 16))
    }

    override fun createRangeSelector(): ServerEndpoint {
        return ServerEndpoint("", XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 18), null, IntPair(0, 65), IntPair(65, 92))
    }

    override fun createSceneInfo(): SceneInfo {
        // the remaining parameters keep their declared defaults
        return SceneInfo(
            10,
            KeyedByteDecoder.decode(byteArrayOf(), 100),
            KeyedByteDecoder.decode(byteArrayOf(), 156),
            XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 250),
            "",
            XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 180),
            XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 209),
            "",
            tag = KeyedByteDecoder.decode(byteArrayOf(), 216),
            visible = true
        )
    }

    override fun showLandingFragment(activity: FragmentActivity, container: ViewGroup, sceneLandingStyle: ScenesLandingStyle) {
        if (ScenesManager.getInstance().allowAccessGarbageCategory()) {
            FragmentDialogShower.showFragment(activity.supportFragmentManager, OneKeyCleanFragment(), container.id, "")
        } else {
            super.showLandingFragment(activity, container, sceneLandingStyle)
        }
    }

    override fun pickRandomIds(): List<Int> {
        return if (ScenesManager.getInstance().allowAccessGarbageCategory()) {
            // With access, the recent scene ids are converted by toTypeIdList, and take(1) keeps
            // at most the first one. An empty list gives an empty result rather than an error.
            toTypeIdList(getRecentSceneIds()).take(1)
        } else super.pickRandomIds()
    }

    override fun showStyledFragment(activity: FragmentActivity, container: ViewGroup, sceneLandingStyle: ScenesLandingStyle) {
        // Uses the same access check as showLandingFragment, but the allowed branch shows a
        // BaseDialog instead of OneKeyCleanFragment.
        if (ScenesManager.getInstance().allowAccessGarbageCategory()) {
            FragmentDialogShower.showFragment(activity.supportFragmentManager, BaseDialog(), container.id, "")
        } else {
            super.showStyledFragment(activity, container, sceneLandingStyle)
        }
    }

    override fun showFragmentWithCallback(activity: FragmentActivity, container: ViewGroup, callback: ResultCallback<Boolean>) {
        // The callback is assigned before the fragment is handed to FragmentDialogShower, so it is
        // already in place once the fragment is shown.
        val f = ScenesJunkFragment()
        f.visibilityCallback = callback
        FragmentDialogShower.showFragment(activity.supportFragmentManager, f, container.id, "")
    }
}
