package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay

/**
 * 电量提醒弹窗：结束后台应用省电（图标用 PopupScene 默认的电量提醒图标）
 */
class PowerReminderPopupScenes : PopupScene() {

    override fun getConfig(): SceneConfig {
        val tasks = ArrayList<SceneTask>()
        tasks.add(SceneTask(StringDecoder.decode(byteArrayOf(), 171)) {
            ProcessUtils.killBackgroundApps()
            delay(700L)
            true
        })
        tasks.add(SceneTask(StringDecoder.decode(byteArrayOf(), 253)) {
            delay(700L)
            true
        })
        return SceneConfig(StringDecoder.decode(byteArrayOf(), 114), "", tasks)
    }

    override fun createScene(): Task {
        val task = Task(
            5,
            StringDecoder.decode(byteArrayOf(), 52),
            StringDecoder.decode(byteArrayOf(), 91),
            "",
            StringDecoder.decode(byteArrayOf(), 232),
            StringDecoder.decode(byteArrayOf(), 186),
            StringDecoder.decode(byteArrayOf(), 99),
            StringDecoder.decode(byteArrayOf(), 11),
            StringDecoder.decode(byteArrayOf(), 195)
        )
        task.priority = 15
        task.footer = ""
        return task
    }
}
