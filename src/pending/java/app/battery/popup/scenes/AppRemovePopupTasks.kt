package app.battery.popup.scenes

import app.core.scenes.R
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene
import app.crash.ProcessUtils
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as oo0o0000

/**
 * Quick cleanup popup for app removal scenarios
 */
class AppRemovePopupTasks : PopupScene() {
    override fun getIconResId() = R.drawable. nf_img_pop_uninstall
    override suspend fun shouldShow(data: Any?): Boolean {
        val packageName = data as? String
        if (packageName.isNullOrEmpty()) return false

        return withContext(oo0o0000.IO) {
            PackageUtils.BaseDialog(this@AppRemovePopupTasks)
        }
    }

    override fun createScene() = Task(
        id = 7,
        label = StringDecoder.decode(byteArrayOf(), 54),
        countdown = ByteStrings.decode(byteArrayOf(), 103),
        prefix = "",
        sceneType = ByteStrings.decode(byteArrayOf(), 55),
        iconResId = ByteStrings.decode(byteArrayOf(), 40),
        description = StringDecoder.decode(byteArrayOf(), 32),
        areaId = StringDecoder.decode(byteArrayOf(), 33),
        title = StringDecoder.decode(byteArrayOf(), 138)
    ).apply {
        priority = 21
        setFooter("")
    }
    override fun getConfig() = SceneConfig(
        type = StringDecoder.decode(byteArrayOf(), 225),
        prefix = "",
        tasks = ArrayList<SceneTask>().apply {
            add(SceneTask(
                id = ByteStrings.decode(byteArrayOf(), 121),
                execute = {
                    ProcessUtils.killBackgroundApps()
                    delay(700L)
                    true
                }
            ))
            add(SceneTask(
                id = StringDecoder.decode(byteArrayOf(), 205),
                execute = {
                    withContext(oo0o0000.IO) {
                        TaskEndAnimation(this@AppRemovePopupTasks)
                    }
                    delay(700L)
                    true
                }
            ))
            add(SceneTask(
                id = StringDecoder.decode(byteArrayOf(), 94),
                execute = {
                    delay(700L)
                    true
                }
            ))
        }
    )
}
