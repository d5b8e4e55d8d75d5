package app.ad.status

import app.util.CoroutineUtils
import app.media.download.ResultCallback
import app.scenes.lock.help.ConfigLoader

class ShowTaskLambda(
    private val viewModel: PopupViewModel,
    private val callback: ResultCallback<Boolean>,
) {
    suspend fun run() {
        val sceneConfig = viewModel.getConfig().sceneConfig()
        val curTasks = sceneConfig?.tasks
        if (curTasks.isNullOrEmpty()) {
            CoroutineUtils.delay(2000)
            callback.accept(true)
            return
        }
        val startTs = System.currentTimeMillis()
        viewModel.itemsLiveData.value = curTasks
        for (i in curTasks.indices) {
            val item = curTasks[i]
            item.status = 2
            viewModel.countLiveData.value = i
            item.action.invoke()
            item.status = 3
            if (i < curTasks.size - 1) {
                viewModel.countLiveData.value = i
            }
        }
        val deltaTs = System.currentTimeMillis() - startTs
        if (deltaTs > 8_000) {
            callback.accept(true)
        } else {
            var logger = ConfigLoader.loadConfig()
            // XOR-chained bytes: undo the chain from the end, then the key on the first byte
            val bs = byteArrayOf()
            for (i in 18 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 181).toByte()
            logger.log("${PopupViewModel.logTag} ${String(bs, Charsets.UTF_8)}")
            viewModel.waitAdLoadEnd(8_000 - deltaTs)
            logger = ConfigLoader.loadConfig()
            val bs2 = byteArrayOf()
            for (i in 16 downTo 1) {
                bs2[i] = (bs2[i].toInt() xor bs2[i - 1].toInt()).toByte()
            }
            bs2[0] = (bs2[0].toInt() xor 47).toByte()
            logger.log("${PopupViewModel.logTag} ${String(bs2, Charsets.UTF_8)}")
            callback.accept(true)
        }
    }
}
