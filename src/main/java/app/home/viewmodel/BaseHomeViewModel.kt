/*
 * Keeps the latest task snapshot in a value holder and acts on ad config items shown in a list.
 * refreshItem stamps the item's time and redraws its row once if the report flag was set. It then
 * sends the snapshot's running or pending items to the task DAO in a coroutine, picking which by
 * the item's type. loadHomeData must fill the snapshot first, or that coroutine returns without
 * doing anything.
 */
package app.home.viewmodel

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.download.model.TaskSnapshot
import app.drawing.shape.model.AdConfigParcel
import app.drawing.shape.model.DefaultAdConfigParcel
import app.home.repository.HomeRepository as TaskRepository
import app.security.crypto.StringDecoder as TextCipher
import app.ui.binding2.BaseViewModel
import app.util.launchScope
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.state.ValueHolder
open class BaseHomeViewModel(
    open val repository: TaskRepository
) : BaseViewModel() {

    val itemsLiveData = ValueHolder<TaskSnapshot>()

    fun refreshItem(
        adapter: RecyclerView.Adapter<*>,
        position: Int,
        item: AdConfigParcel
    ) {

        item.updateTime = System.currentTimeMillis()

        // Clearing the flag before notifying means a repeat call skips the redraw.
        if (item.reportEnabled) {
            item.reportEnabled = false
            adapter.notifyItemChanged(position)
        }

        launchScope {

            // Default items delete the running tasks; any other item passes the pending tasks to
            // containsAll instead.
            if (item is DefaultAdConfigParcel) {

                val running =
                    itemsLiveData.value?.runningItems ?: return@launchScope

                repository.taskDao.deleteTasks(running)

            } else {

                val pending =
                    itemsLiveData.value?.pendingItems ?: return@launchScope

                repository.taskDao.containsAll(pending)

            }

        }

    }

    fun openScene(context: Context, item: AdConfigParcel) {

        ScenesManager
            .Companion
            .getInstance()
            .openScene(
                context,
                item.type
            )

    }

    fun release() {}

    companion object {

        const val FLAG_NONE = 0

        private val STRING_FLAG =
            TextCipher.decode(byteArrayOf(), 36)
    }
}
