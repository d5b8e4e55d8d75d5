/*
 * Makes a WorkManager constraints builder require a connected network by changing the builder in
 * place.
 */
package app.config

import androidx.work.NetworkType
import app.media.download.ResultCallback
import androidx.work.Constraints.Builder as WorkerConfig

object NetworkTypeConsumer : ResultCallback<WorkerConfig> {

    override fun accept(result: WorkerConfig) {
        val task = result
        task.setRequiredNetworkType(NetworkType.CONNECTED)
    }
}
