package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.scenes.popup.manager.PopupScene

/**
 * 电量提醒弹窗：结束后台应用省电（图标用 PopupScene 默认的电量提醒图标）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class PowerReminderPopupScenes : PopupScene() {

    override fun getConfig(): SceneConfig = twoStepConfig { ProcessUtils.killBackgroundApps() }

    override fun createScene(): Task = untitledScene(5, 15).also { it.footer = "" }
}
