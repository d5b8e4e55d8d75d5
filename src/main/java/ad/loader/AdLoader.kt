package ad.loader

import app.ad.loader.task.AdTask
import app.ad.queue.ObjectQueue
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager

// The loader of one ad platform (AdLoadManager keeps one per platform name): it takes its queued tasks in
// turn and asks the SDK for each task's position; a ready position ends the task's load (LOAD_END, the task
// then takes the ad from the ad cache), otherwise the load fails.
class AdLoader(val platformName: String) {

    val taskQueue = ObjectQueue<AdTask>()

    fun load(reload: Boolean) {
        while (true) {
            val task = taskQueue.queue.poll() ?: break
            val ready = ADManager.getInstance().isADReady(task.getManager().key)
            task.onAdStatus(if (ready) AdStatus.LOAD_END else AdStatus.LOAD_FAILED)
        }
    }
}
