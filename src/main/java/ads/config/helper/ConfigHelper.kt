/*
 * ConfigHelper turns ad configuration into work for the ad loading pipeline. loadPositions builds
 * from a config's position list on the IO dispatcher, and reportLog reads one string from a
 * CountdownDialog, logs it and wraps it in an AdLabel. prefetch starts work only when the latest
 * pending-queue result succeeded and an activity is resumed. It then sets the shared running flag
 * and, after five seconds on the main dispatcher, calls doPrefetch. doPrefetch collects uncached
 * requests from the first three source positions and enqueues an AdLoader for each in
 * AdLoadManager.
 */
package ads.config.helper

import ads.config.helper.ConfigListBuilder
import app.ads.base.platform.core.ADSUtils
import app.config.pipeline.PipelineConfig
import ad.card.model.AdLabel
import ad.queue.AdItem as AdRequest
import ad.queue.AdRequest as AdSourceName
import app.ads.base.platform.log.logDebug
import app.ads.base.platform.log.logWarn
import app.ad.lifecycle.ActivityLifecycleObserver
import ad.cache.AdCache
import ad.cache.AdLoader
import ad.loader.AdLoadManager
import app.ad.loader.task.AdTask as PreloadTask
import app.ui.widget.dialog.countdown.CountdownDialog
import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.StringDecoder as StringDecryptor
import com.vimedia.core.kinetic.config.ADConfig
import app.security.crypto.StringDecoder as TextDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConfigHelper {
    @JvmField
    var running = AtomicBoolean(false)

    init {
        // 类初始化时执行一次解码
        StringDecryptor.decrypt(byteArrayOf(), 79)
    }

    /**
     * 根据广告配置中的广告位列表进行加载，列表为空时抛出异常
     */
    suspend fun loadPositions(config: ADConfig): Any {
        val positionList = config.positionList
        // A null list and an empty list are treated the same way, so an empty config throws rather
        // than building an empty result.
        if (positionList == null || positionList.isEmpty()) {
            throw NullPointerException(TextDecoder.decode(byteArrayOf(), 228))
        }
        // withContext suspends the caller until build finishes on an IO thread and returns what
        // build returns.
        return withContext(Dispatchers.IO) {
            ConfigListBuilder(positionList).build()
        }
    }

    /***
     * 读取配置内容并记录日志
     * @return AdLabel
     */
    suspend fun reportLog(adConfig: CountdownDialog): Any {
        // The empty string is only the fallback passed to getString, so reportLog still produces
        // an AdLabel when the dialog holds no value.
        val contentResolver = adConfig.getString(StringDecryptor.decrypt(byteArrayOf(), 235), "")
        ADSUtils.IAD_CORE_TAG.logDebug(
            TextDecoder.decode(byteArrayOf(), 69),
            TextDecoder.decode(byteArrayOf(), 11) + contentResolver
        )

        return AdLabel(contentResolver)
    }

    /**
     * 延迟后收集前三个位置中尚未缓存的广告，
     * 并且加入加载队列；
     */
    fun prefetch(): Job? {
        // 如果已经有预取任务在运行，直接返回
        if (running.get()) return null
        // 检查配置结果是否可用
        val adWindow = PipelineConfig.Companion.getInstance().pendingQueue.latest()
        // A missing result and a failed one are both rejected; the warning appends isSuccess,
        // which prints as null when there is no result yet.
        if (adWindow == null || !adWindow.isSuccess) {
            val builder = StringBuilder()
                .append(StringDecryptor.decrypt(byteArrayOf(), 141))
                .append(adWindow?.isSuccess)
            ADSUtils.IAD_CORE_TAG.logWarn(
                TextDecoder.decode(byteArrayOf(), 252),
                BuilderDecoder.appendAndBuild(byteArrayOf(), 120, builder)
            )
            return null
        }
        // 检查是否有 Activity 在前台
        val isResumed = ActivityLifecycleObserver.Companion.lazyInstance.value.resumed.get()
        if (!isResumed) {
            val builder = StringBuilder()
            BuilderDecoder.appendWithFlag(byteArrayOf(), 96, builder, isResumed)
            ADSUtils.IAD_CORE_TAG.logWarn(
                StringDecryptor.decrypt(byteArrayOf(), 231),
                BuilderDecoder.appendAndBuild(byteArrayOf(), 199, builder)
            )
            return null
        }
        // The flag is set before launching, so a second call during the five-second delay returns
        // null instead of starting another prefetch.
        running.set(true)
        // 在主线程协程中延迟 5 秒后执行预取
        return GlobalScope.launch(Dispatchers.Main) {
            // delay suspends the coroutine without blocking the main thread.
            delay(timeMillis = 5000)
            doPrefetch()
        }
    }

    private fun doPrefetch() {
        val cache = AdCache.Companion.getInstance()
        // 只有在开启 Put 开关时才允许进入缓存逻辑
        val putDuration = PipelineConfig.Companion.getInstance().putDuration
        // Null here means prefetch was skipped (the put switch is off, there is no source list, or
        // there are no candidates); an empty list means every candidate was already cached.
        val willBeCached: ArrayList<PreloadTask>? = when {
            !putDuration -> {
                ADSUtils.IAD_CORE_TAG.logDebug(
                    TextDecoder.decode(byteArrayOf(), 96),
                    TextDecoder.decode(byteArrayOf(), 130)
                )
                null
            }

            else -> {
                val spinCycle =
                    PipelineConfig.Companion.getInstance().getSourceList()
                if (null == spinCycle) {
                    ADSUtils.IAD_CORE_TAG.logDebug(
                        TextDecoder.decode(byteArrayOf(), 215),
                        StringDecryptor.decrypt(byteArrayOf(), 90)
                    )
                    null
                } else {
                    // 收集候选：仅前三个位置
                    val candidates = LinkedHashSet<AdRequest>()
                    // The LinkedHashSet drops duplicates and keeps position order; a request found
                    // at positions 0 and 2 yields one task, placed in its position-0 slot.
                    cache.getRequests(spinCycle, 0)?.let { candidates.addAll(it) }
                    cache.getRequests(spinCycle, 1)?.let { candidates.addAll(it) }
                    cache.getRequests(spinCycle, 2)?.let { candidates.addAll(it) }

                    if (candidates.isEmpty()) null else {
                        val result = ArrayList<PreloadTask>()
                        for (cfg in candidates) {
                            // Requests the cache already holds are skipped, so only missing ads
                            // are loaded.
                            if (!cache.isCached(cfg)) {
                                val source = AdSourceName(cfg.key)
                                result.add(AdLoader(source, cfg, null))
                            }
                        }
                        result
                    }
                }
            }
        }

        // The logged size is null when skipped and 0 when everything was cached.
        ADSUtils.IAD_CORE_TAG.logDebug(
            StringDecryptor.decrypt(byteArrayOf(), 255),
            "${StringDecryptor.decrypt(byteArrayOf(), 158)}${willBeCached?.size}]"
        )

        // Tasks are enqueued in candidate order, so position 0 requests go first.
        willBeCached?.forEach { source ->
            AdLoadManager.getInstance().enqueue(source)
        }
    }

}
