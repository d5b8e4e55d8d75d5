/*
 * Runs the scene's configured tasks in order, publishing the list and each index to the view
 * model. It then makes sure roughly eight seconds pass before reporting true. With no tasks it
 * just suspends two seconds. Every path ends with the callback receiving true.
 */
package app.ad.status

import app.security.crypto.StringDecoder
import app.util.CoroutineUtils
import app.media.download.ResultCallback
import app.scenes.lock.help.ConfigLoader

class ShowTaskLambda(
    private val viewModel: PopupViewModel,
    private val callback: ResultCallback<Boolean>,
) {
    suspend fun run() {
        val sceneConfig = viewModel.getConfig().getConfig()
        val curTasks = sceneConfig?.tasks
        // A missing config, missing task list or empty list all take this path.
        if (curTasks.isNullOrEmpty()) {
            CoroutineUtils.delay(2000)
            callback.accept(true)
            return
        }
        val startTs = System.currentTimeMillis()
        viewModel.itemsLiveData.value = curTasks
        for (i in curTasks.indices) {
            val item = curTasks[i]
            // Status 2 is set before the action and 3 after it. Actions run inline in this
            // coroutine, so slow actions add to deltaTs.
            item.status = 2
            viewModel.countLiveData.value = i
            item.action.invoke()
            item.status = 3
            if (i < curTasks.size - 1) {
                viewModel.countLiveData.value = i
            }
        }
        val deltaTs = System.currentTimeMillis() - startTs
        // For example, if the tasks took 3000 ms, waitAdLoadEnd receives 5000. At exactly 8000 ms
        // the else path runs with 0.
        if (deltaTs > 8_000) {
            callback.accept(true)
        } else {
            var logger = ConfigLoader.loadConfig()
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            logger.log("${PopupViewModel.logTag} ${StringDecoder.decode(bs, 181)}")
            viewModel.waitAdLoadEnd(8_000 - deltaTs)
            logger = ConfigLoader.loadConfig()
            val bs2 = byteArrayOf()
            logger.log("${PopupViewModel.logTag} ${StringDecoder.decode(bs2, 47)}")
            callback.accept(true)
        }
    }
}
