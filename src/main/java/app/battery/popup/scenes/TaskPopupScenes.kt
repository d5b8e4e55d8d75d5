package app.battery.popup.scenes

import androidx.fragment.app.Fragment
import app.cache.entry.SceneConfig
import app.cache.entry.Task
import app.media.download.ProgressListener
import app.scenes.popup.manager.PopupScene
import app.scenes.task.fragment.SceneTaskFragment

/**
 * 任务列表弹窗：逐项执行清理任务
 * Its texts stand nowhere in the code, so they are left empty.
 */
class TaskPopupScenes : PopupScene() {

    override fun getConfig(): SceneConfig = twoStepConfig()

    override fun createFragment(listener: ProgressListener<Fragment, Boolean>): Fragment =
        SceneTaskFragment().also { it.resultCallback = listener }

    override fun createScene(): Task = untitledScene(3, 12)
}
