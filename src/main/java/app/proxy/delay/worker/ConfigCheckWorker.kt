/*
 * Checks whether secondary config data, a latest pending-queue entry and primary report config
 * data are each present. isActive reports true while any of them is missing. For each missing
 * item, doWork logs and schedules a matching worker class through ProxyWorker. The three schedules
 * use delays of 0, 1 and 2 seconds and are launched on the IO dispatcher without being awaited.
 */
package app.proxy.delay.worker

import app.image.log.Logger
import app.config.pipeline.PipelineConfig
import app.network.client.strategy.BaseStrategy
import ads.report.RemoteConfig as CountdownDialog
import ads.report.ReportEvent
import app.cache.store2.AppConfigManager
import app.api.response.ApiResponse
import app.tag.AppTag
import app.security.crypto.StringDecoder as ByteStrings
import app.util.CoroutineUtils
import com.vellafen.api.manager.worker.ProxyWorker
import app.security.crypto.StringDecoder as EncodedText
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class ConfigCheckWorker : BaseStrategy() {

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            EncodedText.decode(byteArrayOf(), 219)
        }
    }

    /**
     * 副缓存为空
     */
    fun isSecondaryCacheEmpty(): Boolean {
        val secondary: ApiResponse<CountdownDialog>? =
            AppConfigManager.instance.configData
        // A response that is present but has isError set counts as empty, the same as null.
        return secondary == null || secondary.isError
    }

    /**
     * 代理未设置
     */
    fun isProxyUnset(): Boolean =
        PipelineConfig.DEFAULT_HOLDER.get().pendingQueue.latest() == null

    /**
     * 主缓存为空
     */
    fun isPrimaryCacheEmpty(): Boolean {
        val primary: ApiResponse<ReportEvent>? =
            AppConfigManager.instance.reportConfigData
        return primary == null || primary.isError
    }

    /**
     * Each check reads shared singleton state afresh on every call, so doWork may see a different
     * result than this one did.
     */
    override fun isActive(): Boolean =
        isSecondaryCacheEmpty() || isProxyUnset() || isPrimaryCacheEmpty()

    /**
     * The delay ignores the attempt number: attempt 1 and attempt 5 both give 30000 ms.
     */
    override fun getRetryDelayMillis(attempt: Int): Long = 30_000L

    override suspend fun doWork(): Boolean {
        // The three checks are independent, so a single run may schedule one, two or all three
        // workers.
        if (isSecondaryCacheEmpty()) {
            Logger.log(AppTag.Companion.instance, ByteStrings.decode(byteArrayOf(), 86), EncodedText.decode(byteArrayOf(), 82))
            // The launch is not joined, so a failure inside schedule does not change doWork's
            // result.
            CoroutineUtils.safeLaunch(Dispatchers.IO) {
                ProxyWorker.Companion.schedule(
                    CacheExpiryPolicy::class.java,
                    TimeUnit.SECONDS.toMillis(0)
                )
            }
        }
        if (isProxyUnset()) {
            Logger.log(AppTag.Companion.instance, ByteStrings.decode(byteArrayOf(), 156), ByteStrings.decode(byteArrayOf(), 122))
            CoroutineUtils.safeLaunch(Dispatchers.IO) {
                ProxyWorker.Companion.schedule(
                    HourlyRefreshTask::class.java,
                    TimeUnit.SECONDS.toMillis(
                        1
                    )
                )
            }
        }
        if (isPrimaryCacheEmpty()) {
            Logger.log(AppTag.Companion.instance, ByteStrings.decode(byteArrayOf(), 146), EncodedText.decode(byteArrayOf(), 110))
            CoroutineUtils.safeLaunch(Dispatchers.IO) {
                ProxyWorker.Companion.schedule(
                    AppVersionsDailyWorker::class.java,
                    TimeUnit.SECONDS.toMillis(
                        2
                    )
                )
            }
        }
        // Returns true whether or not anything was scheduled.
        return true
    }
}
