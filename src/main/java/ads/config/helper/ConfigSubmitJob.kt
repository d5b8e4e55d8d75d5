package ads.config.helper

import app.config.pipeline.PipelineConfig
import app.media.download.Resource
import app.sdk.config.AdConfigProvider
import app.security.crypto.StringDecoder as StringCipher

// Runs reportLog on the provider's countdown config and posts the result
// to the completed queue.
object ConfigSubmitJob {

    suspend fun run() {
        val result = try {
            val countdown = AdConfigProvider.get().countdown
            val item = ConfigHelper.reportLog(countdown)
            Resource(status = 0, message = StringCipher.decode(byteArrayOf(), 231), data = item)
        } catch (e: Exception) {
            e.printStackTrace()
            Resource(status = 1, message = e.message)
        }

        val holder = PipelineConfig.DEFAULT_HOLDER.get()
        holder.completedQueue.push(result)
    }
}
