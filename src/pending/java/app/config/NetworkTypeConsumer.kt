package app.config

import androidx.work.NetworkType
import app.media.download.ResultCallback
import base.work.config.WorkerConfig

object NetworkTypeConsumer : ResultCallback<Any?> {

    override fun accept(result: Any?) {
        val task = result as WorkerConfig
        task.networkType = NetworkType.CONNECTED
    }
}
