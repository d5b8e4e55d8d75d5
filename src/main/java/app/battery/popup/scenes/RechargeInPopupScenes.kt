package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene

/**
 * 充电接入时的弹窗场景（与拔出充电器的 RechargeOutPopupScenes 成对）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class RechargeInPopupScenes : PopupScene() {

    override fun createScene(): Task = untitledScene(4, 13)

    override fun getConfig(): SceneConfig = twoStepConfig()
}
