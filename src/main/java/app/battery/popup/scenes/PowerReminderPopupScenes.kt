package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.scenes.popup.manager.PopupScene
import kotlinx.coroutines.delay

/**
 * 电量提醒弹窗：结束后台应用省电（图标用 PopupScene 默认的电量提醒图标）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class PowerReminderPopupScenes : PopupScene() {

    override fun getConfig(): SceneConfig {
        val tasks = ArrayList<SceneTask>()
        tasks.add(SceneTask("") {
            ProcessUtils.killBackgroundApps()
            delay(700L)
            true
        })
        tasks.add(SceneTask("") {
            delay(700L)
            true
        })
        return SceneConfig("", "", tasks)
    }

    override fun createScene(): Task {
        val task = Task(
            5,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        task.priority = 15
        task.footer = ""
        return task
    }
}
