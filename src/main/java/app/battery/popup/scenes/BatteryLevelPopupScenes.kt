/*
 * Battery-level popup scene that supplies a fragment, a scene config and a task. The fragment's
 * callback records the popup's type before passing the show result on to the listener. getConfig
 * reads that type afterwards, so a config built before the callback fires uses the default of 1.
 * Both type branches build the same two steps: one kills background apps and waits, the other only
 * waits.
 */
package app.battery.popup.scenes

import androidx.fragment.app.Fragment
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.crash.ProcessUtils
import app.lifecycle.DrawableResources
import app.media.download.ProgressListener
import app.scenes.battery.fragment.BatteryScenesFragment
import app.scenes.popup.manager.PopupScene
import app.security.crypto.Base64Decryptor
import kotlinx.coroutines.delay
import app.security.crypto.StringDecoder

/**
 * 电量弹窗场景
 */
class BatteryLevelPopupScenes : PopupScene() {

    // 默认类型：1，由弹窗片段回调更新
    var type: Int = 1
        /**
         * Only the fragment callback in createFragment writes type; outside code can read it but
         * not set it.
         */
        private set

    override fun createFragment(
        listener: ProgressListener<Fragment, Boolean>
    ): Fragment {
        return BatteryScenesFragment.newInstance { fragment, show, newType ->
            type = newType
            // type is assigned before onResult, so a listener that calls getConfig inside onResult
            // already sees the new type.
            listener.onResult(fragment, show)
        }
    }


    override fun getConfig(): SceneConfig {
        val tasks = mutableListOf<SceneTask>()

        // 根据 type 选择任务（两种类型目前相同）
        if (type == 2) {
            tasks.addAll(buildSmartTasks())
        } else {
            // 默认也使用 buildSmartTasks
            tasks.addAll(buildSmartTasks())
        }

        return SceneConfig(
            StringDecoder.decode(byteArrayOf(), 113),
            "",
            tasks
        )
    }

    override fun getIconResId(): Int {
        return DrawableResources.news_tp__pop_danliangxj
    }

    /**
     * A new list is built on every call, so repeated getConfig calls never share task lists.
     */
    fun buildSmartTasks(): List<SceneTask> {
        val tasks = mutableListOf<SceneTask>()

        // 先清理后台进程，再等待
        tasks += SceneTask(
            Base64Decryptor.decryptBase64(byteArrayOf(), 170),
            {
                ProcessUtils.killBackgroundApps()
                // The 700 ms wait starts only after killBackgroundApps returns, so this step takes
                // at least 700 ms.
                delay(700L)
                true
            }
        )

        tasks += SceneTask(
            Base64Decryptor.decryptBase64(byteArrayOf(), 252),
            {
                delay(700L)
                true
            }
        )

        return tasks
    }
    override fun createScene(): Task {
        val task = Task(
            5,
            StringDecoder.decode(byteArrayOf(), 51),
            StringDecoder.decode(byteArrayOf(), 90),
            "",
            Base64Decryptor.decryptBase64(byteArrayOf(), 231),
            Base64Decryptor.decryptBase64(byteArrayOf(), 185),
            StringDecoder.decode(byteArrayOf(), 98),
            StringDecoder.decode(byteArrayOf(), 10),
            StringDecoder.decode(byteArrayOf(), 194)
        )
        task.priority = 17
        task.footer = ""
        return task
    }

}
