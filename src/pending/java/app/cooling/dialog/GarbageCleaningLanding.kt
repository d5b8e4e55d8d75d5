package app.cooling.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import app.scenes.landing.IconRes
import app.scenes.landing.fragment.OneKeyCleanFragment
import app.scenes.landing.fragment.clean.result.style.BaseDialog
import app.junk.viewmodel.ScenesJunkFragment
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.scenes.landing.SceneLandingController
import app.crash.FragmentDialogShower
import app.security.crypto.StringDecoder as XMConnectionDateKeys
import app.util.scene.type.ids.convert.toTypeIdList
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.codec.keyed.KeyedByteDecoder

/**
 * 垃圾清理落地页
 */
class GarbageCleaningLanding : SceneLandingController() {
    override fun getGuideIconRes(): Int = IconRes.ic_garbagecleaning_function
    override fun isPermissionRequired(): Boolean = false

    override fun generateTypeFilterIds(): MutableList<Int> = super.generateTypeFilterIds().apply {
        addAll(listOf(10, 1, 8, 16))
    }

    override fun streamDataChannelStart(): ServerEndpoint {
        return ServerEndpoint("", XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 18), null, IntPair(0, 65), IntPair(65, 92))
    }

    override fun provideItemConfig(): SceneInfo {
        // the remaining parameters keep their declared defaults
        return SceneInfo(
            10,
            KeyedByteDecoder.readFilesOnWrokerThread(byteArrayOf(), 100),
            KeyedByteDecoder.readFilesOnWrokerThread(byteArrayOf(), 156),
            XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 250),
            "",
            XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 180),
            XMConnectionDateKeys.fromHexadecimal(byteArrayOf(), 209),
            "",
            label = KeyedByteDecoder.readFilesOnWrokerThread(byteArrayOf(), 216),
            visible = true
        )
    }

    override fun showFragment(activity: FragmentActivity, container: ViewGroup, sceneLandingStyle: ScenesLandingStyle) {
        if (ScenesManager.getInstance().allowAccessGarbageCategory()) {
            FragmentDialogShower.showFragment(activity.supportFragmentManager, OneKeyCleanFragment(), container.id, "")
        } else {
            super.showFragment(activity, container, sceneLandingStyle)
        }
    }

    override fun selectTypeIds(): List<Int> {
        return if (ScenesManager.getInstance().allowAccessGarbageCategory()) {
            toTypeIdList(getRecentSceneIds()).take(1)
        } else super.selectTypeIds()
    }

    override fun getSceneNewStyle(activity: FragmentActivity, container: ViewGroup, sceneLandingStyle: ScenesLandingStyle) {
        if (ScenesManager.getInstance().allowAccessGarbageCategory()) {
            FragmentDialogShower.showFragment(activity.supportFragmentManager, BaseDialog(), container.id, "")
        } else {
            super.getSceneNewStyle(activity, container, sceneLandingStyle)
        }
    }

    override fun showFragmentCallback(activity: FragmentActivity, container: ViewGroup, callback: ResultCallback<Boolean>) {
        val f = ScenesJunkFragment()
        f.firstShowCallback = callback
        FragmentDialogShower.showFragment(activity.supportFragmentManager, f, container.id, "")
    }
}
