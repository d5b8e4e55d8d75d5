package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.lifecycle.DrawableResources
import app.scenes.popup.manager.PopupScene
import app.util.CoroutineUtils

/**
 * 手机加速弹窗：结束后台应用（与内存弹窗 RamPopupScenes 同一做法）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class PhoneSpeedPopupScenes : PopupScene() {
    override fun getConfig(): SceneConfig {
        val t = ArrayList<SceneTask>()
        t.add(SceneTask("", suspend {
            ProcessUtils.killBackgroundApps()
            CoroutineUtils.delay(700L)
            true
        }))
        t.add(SceneTask("", suspend {
            CoroutineUtils.delay(700L)
            true
        }))
        return SceneConfig("", "", t)
    }

    override fun getIconResId(): Int = DrawableResources.news_tp_pop_sjncbz

    override fun createScene(): Task = Task(
        1,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        ""
    ).apply { priority = 10 }
}
