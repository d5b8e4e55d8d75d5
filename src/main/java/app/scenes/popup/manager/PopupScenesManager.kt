/*
 * Holds one shared registry of popup scenes, keyed by the priority of each scene's task. The lazy
 * singleton makes fifteen register calls when it is constructed. Because the key comes from the
 * task, a later scene with the same priority replaces an earlier one. Lookups return either the
 * map itself or a single entry. checkScenes runs shouldShow on every scene in insertion order and
 * discards the results.
 */
package app.scenes.popup.manager

import app.battery.popup.scenes.ApkUselessPopupScenes
import app.battery.popup.scenes.AppRemovePopupTasks
import app.battery.popup.scenes.BatteryLevelPopupScenes
import app.battery.popup.scenes.InstallPopupScene
import app.battery.popup.scenes.PhoneSpeedPopupScenes
import app.battery.popup.scenes.BrowserViewModel as PopupViewModel
import app.battery.popup.scenes.PowerReminderPopupScenes
import app.battery.popup.scenes.QqCleanPopupScenes
import app.battery.popup.scenes.RamPopupScenes
import app.battery.popup.scenes.RechargeInPopupScenes
import app.battery.popup.scenes.RechargeOutPopupScenes
import app.battery.popup.scenes.TaskPopupScenes
import app.battery.popup.scenes.WechatCleanPopupScenes
import app.battery.popup.scenes.WifiConnectPopupScenes
import app.battery.popup.scenes.WifiDisconnectTip
import kotlinx.coroutines.Job as o00O0oo0

/**
 * 弹窗场景管理器
 */
class PopupScenesManager private constructor() {
    @JvmField
    var
    job: o00O0oo0? = null;

    companion object {

        val instance by lazy { PopupScenesManager() }
    }

    /**
     * scenesMap is declared above init, so its lazy delegate already exists when init calls
     * register.
     */
    private val scenesMap: MutableMap<Int, PopupScene> by lazy { mutableMapOf() }

    init {
        register(WifiDisconnectTip())
        register(BatteryLevelPopupScenes())
        register(TaskPopupScenes())
        register(PhoneSpeedPopupScenes())
        register(PowerReminderPopupScenes())
        register(RamPopupScenes())
        register(RechargeInPopupScenes())
        register(RechargeOutPopupScenes())
        register(WechatCleanPopupScenes())
        register(QqCleanPopupScenes())
        register(WifiConnectPopupScenes())
        register(ApkUselessPopupScenes())
        register(PopupViewModel())
        register(AppRemovePopupTasks())
        register(InstallPopupScene())
    }

    fun getScenes(): Map<Int, PopupScene> {
        return scenesMap
    }

    fun getScene(type: Int): PopupScene? {
        return scenesMap[type]
    }

    fun register(scene: PopupScene) {
        // Calling getScene() here builds and caches the scene's task, so createScene runs during
        // registration.
        val type = scene.getScene().priority
        scenesMap[type] = scene
    }

    suspend fun checkScenes() {
        for (scene in scenesMap.values) {
            scene.shouldShow()
        }
    }

}
