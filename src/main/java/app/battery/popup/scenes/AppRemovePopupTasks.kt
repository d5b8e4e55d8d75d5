/*
 * Supplies a popup scene keyed to an app package name, with an uninstall icon, a task of
 * identifier 7 and priority 21, and a three-step config. shouldShow gates the popup, createScene
 * builds the displayed task, and getConfig lists the SceneTask steps, each returning true after a
 * 700 ms delay.
 */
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
    /**
     * Returns false when data is not a String, is null or is empty; otherwise the answer comes
     * from PackageUtils.BaseDialog run on Dispatchers.IO.
     */
    override suspend fun shouldShow(data: Any?): Boolean {
        val packageName = data as? String
        if (packageName.isNullOrEmpty()) return false

        return withContext(oo0o0000.IO) {
            PackageUtils.BaseDialog(this@AppRemovePopupTasks)
        }
    }

    /**
     * The apply block sets priority 21 and an empty footer on the same Task instance before it is
     * returned.
     */
    override fun createScene() = Task(
        7,
        StringDecoder.decode(byteArrayOf(), 54),
        ByteStrings.decode(byteArrayOf(), 103),
        "",
        ByteStrings.decode(byteArrayOf(), 55),
        ByteStrings.decode(byteArrayOf(), 40),
        StringDecoder.decode(byteArrayOf(), 32),
        StringDecoder.decode(byteArrayOf(), 33),
        StringDecoder.decode(byteArrayOf(), 138)
    ).apply {
        priority = 21
        setFooter("")
    }
    override fun getConfig() = SceneConfig(
        StringDecoder.decode(byteArrayOf(), 225),
        "",
        ArrayList<SceneTask>().apply {
            // First step calls ProcessUtils.killBackgroundApps, then waits 700 ms before reporting
            // success.
            add(SceneTask(
                ByteStrings.decode(byteArrayOf(), 121),
                {
                    ProcessUtils.killBackgroundApps()
                    delay(700L)
                    true
                }
            ))
            add(SceneTask(
                StringDecoder.decode(byteArrayOf(), 205),
                {
                    // TaskEndAnimation runs on Dispatchers.IO, and the step waits 700 ms only
                    // after it returns.
                    withContext(oo0o0000.IO) {
                        TaskEndAnimation(this@AppRemovePopupTasks)
                    }
                    delay(700L)
                    true
                }
            ))
            // Third step does no work beyond its 700 ms wait.
            add(SceneTask(
                StringDecoder.decode(byteArrayOf(), 94),
                {
                    delay(700L)
                    true
                }
            ))
        }
    )
}
