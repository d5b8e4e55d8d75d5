/*
 * Builds a popup scene that kills background apps, writes the number killed into the scene
 * description, and then runs two more timed steps. getConfig puts three SceneTasks in a list
 * inside a SceneConfig, and createScene supplies the Task that describes the scene.
 */
package app.battery.popup.scenes

import java.util.ArrayList
import app.scenes.popup.manager.PopupScene
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.lifecycle.DrawableResources
import app.crash.ProcessUtils
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringAppender
import app.security.crypto.StringDecoder as TextDecoder
import app.util.CoroutineUtils

class RamPopupScenes : PopupScene() {
    override fun getConfig(): SceneConfig {
        // The tasks keep the order in which they are added to this list.
        val t = ArrayList<SceneTask>()
        // Reports the number of killed processes on the current scene
        t.add(SceneTask(TextDecoder.decode(byteArrayOf(), 105), suspend {
            val procUtil = ProcessUtils
            val killCount = procUtil.killBackgroundApps()
            val scene = getScene()
            val builder = StringBuilder()
            // killCount and builder go to appendDecoded first, and the decoded suffix is appended
            // afterwards, so the description is that output followed by the suffix.
            StringAppender.appendDecoded(byteArrayOf(), 31, builder, killCount)
            scene.description =
                builder.append(TextDecoder.decode(byteArrayOf(), 232)).toString()
            // Each task suspends for 700 ms and returns true, so the three tasks take at least 2.1
            // s if run one after another.
            CoroutineUtils.delay(700L)
            true
        }))
        t.add(SceneTask(TextDecoder.decode(byteArrayOf(), 36), suspend {
            CoroutineUtils.delay(700L)
            true
        }))
        t.add(SceneTask(StringDecoder.decode(byteArrayOf(), 149), suspend {
            CoroutineUtils.delay(700L)
            true
        }))
        return SceneConfig(TextDecoder.decode(byteArrayOf(), 227), "", t)
    }

    override fun getIconResId(): Int = DrawableResources.news_tp_pop_sjncbz

    /**
     * Returns a Task with the fixed first argument 1, and apply sets its priority to 5 after
     * construction.
     */
    override fun createScene(): Task = Task(
        1,
        TextDecoder.decode(byteArrayOf(), 63),
        StringDecoder.decode(byteArrayOf(), 79),
        "",
        TextDecoder.decode(byteArrayOf(), 203),
        TextDecoder.decode(byteArrayOf(), 100),
        StringDecoder.decode(byteArrayOf(), 51),
        StringDecoder.decode(byteArrayOf(), 81),
        ""
    ).apply { priority = 5 }
}
