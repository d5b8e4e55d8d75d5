package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.lifecycle.DrawableResources
import app.scenes.popup.manager.PopupScene

/**
 * 手机加速弹窗：结束后台应用（与内存弹窗 RamPopupScenes 同一做法）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class PhoneSpeedPopupScenes : PopupScene() {
    override fun getConfig(): SceneConfig = twoStepConfig { ProcessUtils.killBackgroundApps() }

    override fun getIconResId(): Int = DrawableResources.news_tp_pop_sjncbz

    override fun createScene(): Task = untitledScene(1, 10)
}
