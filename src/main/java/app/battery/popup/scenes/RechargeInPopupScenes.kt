package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene
import kotlinx.coroutines.delay

/**
 * 充电接入时的弹窗场景（与拔出充电器的 RechargeOutPopupScenes 成对）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class RechargeInPopupScenes : PopupScene() {

    override fun createScene(): Task {
        val task = Task(
            4,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
        )
        task.priority = 13
        return task
    }

    override fun getConfig(): SceneConfig {
        val taskList = ArrayList<SceneTask>()
        taskList.add(SceneTask("") {
            delay(700L)
            true
        })
        taskList.add(SceneTask("") {
            delay(700L)
            true
        })
        return SceneConfig("", "", taskList)
    }
}
