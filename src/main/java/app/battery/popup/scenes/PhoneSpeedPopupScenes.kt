package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.lifecycle.DrawableResources
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder
import app.util.CoroutineUtils

/**
 * 手机加速弹窗：结束后台应用（与内存弹窗 RamPopupScenes 同一做法）
 */
class PhoneSpeedPopupScenes : PopupScene() {
    override fun getConfig(): SceneConfig {
        val t = ArrayList<SceneTask>()
        t.add(SceneTask(StringDecoder.decode(byteArrayOf(), 106), suspend {
            ProcessUtils.killBackgroundApps()
            CoroutineUtils.delay(700L)
            true
        }))
        t.add(SceneTask(StringDecoder.decode(byteArrayOf(), 37), suspend {
            CoroutineUtils.delay(700L)
            true
        }))
        return SceneConfig(StringDecoder.decode(byteArrayOf(), 228), "", t)
    }

    override fun getIconResId(): Int = DrawableResources.news_tp_pop_sjncbz

    override fun createScene(): Task = Task(
        1,
        StringDecoder.decode(byteArrayOf(), 64),
        StringDecoder.decode(byteArrayOf(), 80),
        "",
        StringDecoder.decode(byteArrayOf(), 204),
        StringDecoder.decode(byteArrayOf(), 101),
        StringDecoder.decode(byteArrayOf(), 52),
        StringDecoder.decode(byteArrayOf(), 82),
        ""
    ).apply { priority = 10 }
}
