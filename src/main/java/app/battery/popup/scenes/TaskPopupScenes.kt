package app.battery.popup.scenes

import androidx.fragment.app.Fragment
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.media.download.ProgressListener
import app.scenes.popup.manager.PopupScene
import app.scenes.task.fragment.SceneTaskFragment
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay

/**
 * 任务列表弹窗：逐项执行清理任务
 */
class TaskPopupScenes : PopupScene() {

    override fun getConfig(): SceneConfig {
        val tasks = ArrayList<SceneTask>()
        tasks.add(SceneTask(StringDecoder.decode(byteArrayOf(), 41)) {
            delay(700L)
            true
        })
        tasks.add(SceneTask(StringDecoder.decode(byteArrayOf(), 107)) {
            delay(700L)
            true
        })
        return SceneConfig(StringDecoder.decode(byteArrayOf(), 179), "", tasks)
    }

    override fun createFragment(listener: ProgressListener<Fragment, Boolean>): Fragment =
        SceneTaskFragment().also { it.resultCallback = listener }

    override fun createScene(): Task {
        val task = Task(
            3,
            StringDecoder.decode(byteArrayOf(), 67),
            StringDecoder.decode(byteArrayOf(), 26),
            "",
            StringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 28),
            StringDecoder.decode(byteArrayOf(), 90),
            StringDecoder.decode(byteArrayOf(), 112),
            ""
        )
        task.priority = 12
        return task
    }
}
