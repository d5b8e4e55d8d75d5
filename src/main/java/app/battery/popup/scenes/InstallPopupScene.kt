package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay

/**
 * 安装新应用后的弹窗（与卸载后的 AppRemovePopupTasks 成对）
 */
class InstallPopupScene : PopupScene() {

    override suspend fun shouldShow(data: Any?): Boolean {
        val packageName = data as? String
        return !packageName.isNullOrEmpty()
    }

    override fun createScene(): Task {
        val task = Task(
            6,
            StringDecoder.decode(byteArrayOf(), 55),
            StringDecoder.decode(byteArrayOf(), 104),
            "",
            StringDecoder.decode(byteArrayOf(), 56),
            StringDecoder.decode(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 33),
            StringDecoder.decode(byteArrayOf(), 34),
            ""
        )
        task.priority = 20
        task.footer = ""
        return task
    }

    override fun getConfig(): SceneConfig {
        val tasks = ArrayList<SceneTask>()
        tasks.add(SceneTask(StringDecoder.decode(byteArrayOf(), 122)) {
            delay(700L)
            true
        })
        tasks.add(SceneTask(StringDecoder.decode(byteArrayOf(), 95)) {
            delay(700L)
            true
        })
        return SceneConfig(StringDecoder.decode(byteArrayOf(), 226), "", tasks)
    }
}
