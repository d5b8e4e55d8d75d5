package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay

/**
 * 充电接入时的弹窗场景（与拔出充电器的 RechargeOutPopupScenes 成对）
 */
class RechargeInPopupScenes : PopupScene() {

    override fun createScene(): Task {
        val task = Task(
            4,
            StringDecoder.decode(byteArrayOf(), 157),
            StringDecoder.decode(byteArrayOf(), 89),
            "",
            StringDecoder.decode(byteArrayOf(), 243),
            StringDecoder.decode(byteArrayOf(), 32),
            StringDecoder.decode(byteArrayOf(), 148),
            StringDecoder.decode(byteArrayOf(), 208),
            "",
        )
        task.priority = 13
        return task
    }

    override fun getConfig(): SceneConfig {
        val taskList = ArrayList<SceneTask>()
        taskList.add(SceneTask(StringDecoder.decode(byteArrayOf(), 231)) {
            delay(700L)
            true
        })
        taskList.add(SceneTask(StringDecoder.decode(byteArrayOf(), 64)) {
            delay(700L)
            true
        })
        return SceneConfig(StringDecoder.decode(byteArrayOf(), 202), "", taskList)
    }
}
