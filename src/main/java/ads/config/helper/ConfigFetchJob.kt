package ads.config.helper

import app.config.pipeline.PipelineConfig
import app.media.download.Resource
import app.sdk.config.AdConfigProvider
import app.security.crypto.StringDecoder as StringCipher

// Loads the ad source list from the SDK config and posts the result
// to the pending queue.
object ConfigFetchJob {

    suspend fun run(): Any? {
        val result = try {
            val config = AdConfigProvider.get().config
            val list = ConfigHelper.loadPositions(config)
            Resource(status = 0, message = StringCipher.decode(byteArrayOf(), 231), data = list)
        } catch (e: Exception) {
            e.printStackTrace()
            Resource(status = 1, message = e.message)
        }

        val holder = PipelineConfig.DEFAULT_HOLDER.get()
        holder.pendingQueue.push(result)

        return ConfigHelper.prefetch()
    }
}
