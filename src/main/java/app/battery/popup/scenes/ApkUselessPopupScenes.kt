/*
 * A popup scene about useless APK files. shouldShow runs UselessApkCheckLambda on the IO
 * dispatcher and then tests the file list kept in tasks. isAvailable needs at least three entries
 * in that list. getConfig builds three timed steps, and the middle step moves the list into the
 * useless-APK DAO and clears the field.
 */
package app.battery.popup.scenes

import androidx.fragment.app.Fragment
import app.cache.entry.FileInfo
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.media.download.ProgressListener
import app.scenes.popup.manager.PopupScene
import app.scenes.preapk.ui.ScenesFragment
import app.security.crypto.StringDecoder as ByteStrings
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.security.crypto.StringDecoder

class ApkUselessPopupScenes : PopupScene() {
    @JvmField
    val tasks = AtomicReference<List<FileInfo>>()

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 129)
        }
    }

    override fun getConfig(): SceneConfig {
        val list = ArrayList<SceneTask>()

        list.add(SceneTask(ByteStrings.decode(byteArrayOf(), 40)) {
            // Each step waits 700 ms and returns true, so the three steps take about 2.1 s plus
            // the database write.
            delay(700)
            true
        })
        list.add(SceneTask(ByteStrings.decode(byteArrayOf(), 106)) {
            withContext(Dispatchers.IO) {
                // getAndSet(null) hands the list to the DAO and empties the field at once, so
                // isAvailable afterwards sees size 0 and returns false.
                val tasks = tasks.getAndSet(null)
                DataCenter.dbHelper().getSpaceUselessApkDao().insertOrReplace(tasks)
            }
            delay(700)
            true
        })
        list.add(SceneTask(ByteStrings.decode(byteArrayOf(), 103)) {
            delay(700)
            true
        })

        return SceneConfig(StringDecoder.decode(byteArrayOf(), 178), "", list)
    }

    override fun createScene(): Task {
        val task = Task(
            1,
            StringDecoder.decode(byteArrayOf(), 66),
            ByteStrings.decode(byteArrayOf(), 25),
            "",
            ByteStrings.decode(byteArrayOf(), 17),
            ByteStrings.decode(byteArrayOf(), 27),
            ByteStrings.decode(byteArrayOf(), 89),
            ByteStrings.decode(byteArrayOf(), 111),
            "",
            false,
            0x200
        )
        task.priority = 0x12
        return task
    }

    override suspend fun shouldShow(context: Any?): Boolean {
        return withContext(Dispatchers.IO) {
            UselessApkCheckLambda(this@ApkUselessPopupScenes)()
            tasks.get().isNotEmpty()
        }
    }

    fun getTasks(): List<FileInfo>? = tasks.get()

    override fun createFragment(listener: ProgressListener<Fragment, Boolean>): Fragment =
        ScenesFragment.newInstance(listener)

    override fun isAvailable(context: Any?): Boolean {
        // A null list counts as 0, so two files give false and three give true.
        val tasks = getTasks()?.size ?: 0
        return tasks >= 3
    }
}
