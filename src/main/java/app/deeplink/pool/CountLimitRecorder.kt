/*
 * Decides whether a display may happen, using either a count strategy or a time-interval strategy,
 * plus an install-age check and a daily cap. RecorderConfig supplies the limits, while
 * CountRepository persists the trigger count, display count and previous display time.
 * checkDisplayThisTime reads the strategy from the config, then runs one of the two strategy
 * methods. Those methods read and update the repository counters when showAd is false. The daily
 * cap is stored separately through CountRepositoryRegistry under the repository's record key.
 * incDailyShowCount writes to it, and isDailyShowCountAllow reads it.
 */
package app.deeplink.pool

import app.security.crypto.StringDecoder
import app.common.lib.base.data.record.ShowRecord
import app.common.lib.base.data.record.store.CountRepositoryRegistry
import app.log.EventLog
import ads.report.ConfigProvider
import app.config.AppBootstrap
import app.security.crypto.StringDecoder as LogTextBuilder
import app.security.crypto.StringDecoder as TextDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.security.crypto.StringDecoder as StringCodec
import java.util.Calendar
import kotlin.math.abs

/**
 * 计数/次数限制记录器：支持次数策略与时间间隔策略，并委托
 * [CountRepository] 进行持久化。
 */
class CountLimitRecorder(
    val config: RecorderConfig,
    private val repository: CountRepository,
    private val logger: EventLog.Logger,
) {

    /**
     * Limits read by the recorder. RecorderConfigBase below derives the strategy and the count
     * range from getRecordKey.
     */
    interface RecorderConfig {
        /** 安装后间隔时长（秒） */
        fun getIntervalSeconds(): Long

        /** 每日最大展示次数 */
        fun getMaxCount(): Int

        /** 策略参数（次数范围或间隔秒数） */
        fun getRecordKey(): String

        /** 策略字符串 */
        fun getStrategy(): String

        /** 次数范围解析 */
        fun getCountRange(): Pair<Int, Int>
    }

    /**
     * Persistence for the recorder. Each setter returns the value it actually stored, so
     * CountRepositoryBase returns 0 when its key is empty.
     */
    interface CountRepository {
        suspend fun getTriggerCount(): Int
        suspend fun setTriggerCount(value: Int): Int
        suspend fun getDisplayCount(): Int
        suspend fun setDisplayCount(value: Int): Int
        suspend fun getPreviousDisplayTime(): Long
        suspend fun setPreviousDisplayTime(value: Long): Long
        fun getRecordKey(): String
    }

    /** 安装后是否已超过间隔时长 */
    suspend fun isEnabledAfterInstall(): Boolean {
        val interval = config.getIntervalSeconds()
        // A non-positive interval turns the install-age gate off.
        if (interval <= 0L) {
            // 解码日志文本
            val bs = byteArrayOf()
            logger.info(StringDecoder.decode(bs, 7))
            return true
        }
        // The install timestamp comes from an Rx source. A failing source yields true, so the gate
        // is open on error.
        return AppBootstrap.timestamp()
            .map { time ->
                val diff = abs(System.currentTimeMillis() - time) / 1000L
                // This is a strict comparison in whole seconds. With interval 60, a diff of
                // exactly 60 s is still blocked and 61 s is allowed.
                val allow = diff > interval
                if (!allow) {
                    logger.info(
                        TextDecoder.decode(byteArrayOf(), 73) + interval +
                            TextDecoder.decode(byteArrayOf(), 122) + diff
                    )
                }
                allow
            }.onErrorReturnItem(true).await()
    }

    /** 是否允许本次展示 */
    suspend fun checkDisplayThisTime(showAd: Boolean): Boolean {
        val strategy = config.getStrategy()
        // 先比较哈希，再与解码后的策略名比较
        return if (strategy.hashCode() == 3560141 && strategy == TextDecoder.decode(byteArrayOf(), 231)) {
            // 时间间隔策略
            checkDisplayThisTimeTimeStrategy(showAd)
        } else {
            // 次数策略
            checkDisplayThisTimeCountStrategy(showAd)
        }
    }

    /** 次数策略 */
    suspend fun checkDisplayThisTimeCountStrategy(showAd: Boolean): Boolean {
        val (minCount, maxCount) = config.getCountRange()
        // 从仓库获取当前次数
        val triggerCount = if (!showAd) {
            // also() returns the value read before the increment, so the checks below use the
            // pre-increment trigger count.
            repository.getTriggerCount().also {
                repository.setTriggerCount(it + 1)
            }
        } else {
            repository.getTriggerCount()
        }
        val displayCount = repository.getDisplayCount()
        val builder = StringBuilder()
        builder.append(minCount)
        LogTextBuilder.appendDecoded(byteArrayOf(), 179, builder, maxCount)
        LogTextBuilder.appendDecoded(byteArrayOf(), 122, builder, triggerCount)
        logger.debug(
            builder.append(TextDecoder.decode(byteArrayOf(), 113)).append(displayCount).append(']').toString()
        )

        // Example: with minCount 3, the first three non-showAd calls read 0, 1 and 2 and are
        // rejected, and the fourth call, which reads 3, passes.
        if (triggerCount < minCount) {
            // 解码日志文本
            val bs = byteArrayOf()
            logger.warn("${StringDecoder.decode(bs, 101)} $minCount:$triggerCount")
            return false
        }
        if (!showAd) {
            // The display count advances only after the minimum is met. The modulo check below
            // uses the value read before this increment.
            repository.setDisplayCount(displayCount + 1)
        }
        // Displays are allowed on every (maxCount+1)th display count. With maxCount 2, counts 0
        // and 3 pass and counts 1, 2 and 4 fail. A maxCount of 0 or less disables this check.
        if (maxCount > 0 && (displayCount % (maxCount + 1)) != 0) {
            // 解码日志文本
            val bs = byteArrayOf()
            logger.warn("${StringDecoder.decode(bs, 54)} $maxCount:$displayCount")
            return false
        }
        return true
    }

    /** 时间间隔策略 */
    suspend fun checkDisplayThisTimeTimeStrategy(showAd: Boolean): Boolean {
        // The record key holds the interval in seconds, so "30" becomes 30000 ms. A non-numeric
        // key gives 0, and then nothing is blocked.
        val interval = (config.getRecordKey().toLongOrNull() ?: 0L) * 1000L // 转为毫秒
        val triggerCount = repository.getTriggerCount()
        if (!showAd) {
            repository.setTriggerCount(triggerCount + 1)
        }
        val previousTime = repository.getPreviousDisplayTime()
        // A previous time of 0, meaning never stored, makes the diff about the current epoch time,
        // so the first display passes.
        val diff = abs(System.currentTimeMillis() - previousTime)
        if (diff < interval) {
            // 解码日志文本
            val bs = byteArrayOf()
            logger.warn(
                "${StringDecoder.decode(bs, 10)}${StringCodec.decode(byteArrayOf(), 79)}$diff" +
                    "${StringCodec.decode(byteArrayOf(), 154)}$interval]"
            )
            // A rejected call has still incremented the trigger count when showAd is false, but it
            // leaves the display count and the time untouched.
            return false
        }
        val displayCount = repository.getDisplayCount()
        if (!showAd) {
            repository.setDisplayCount(displayCount + 1)
        }
        if (!showAd) {
            // Passing 0 makes CountRepositoryBase store the current time. This restarts the
            // interval from this display.
            repository.setPreviousDisplayTime(0L)
        }
        val builder = StringBuilder()
        // 解码日志文本
        val bs = byteArrayOf()
        builder.append(StringDecoder.decode(bs, 171))
        builder.append(StringCodec.decode(byteArrayOf(), 0))
        builder.append(diff)
        builder.append(TextDecoder.decode(byteArrayOf(), 212))
        builder.append(interval)
        LogTextBuilder.appendDecodedField(byteArrayOf(), 62, builder, triggerCount)
        logger.debug(
            builder.append(StringCodec.decode(byteArrayOf(), 70)).append(displayCount).append(']').toString()
        )
        return true
    }

    /** 累加每日展示次数 */
    suspend fun incDailyShowCount(showAd: Boolean) {
        val recordKey = repository.getRecordKey()
        // When showAd is true, the stored count is not read, so the daily count is reset to 1
        // instead of incremented.
        val count = if (!showAd) {
            CountRepositoryRegistry.instance().getCount(recordKey, 0).await()
        } else {
            0
        }
        val nextCount = count + 1
        CountRepositoryRegistry.instance().setCount(recordKey, nextCount).await()
    }

    /** 检查每日展示次数是否超限 */
    suspend fun isDailyShowCountAllow(): Boolean {
        val maxCount = config.getMaxCount()
        // A non-positive max count means there is no daily limit, and an empty key means there is
        // no record to check.
        if (maxCount <= 0) return true // 不大于 0 表示不限制
        val key = repository.getRecordKey()
        if (key.isEmpty()) return true

        val statusLog: ShowRecord = CountRepositoryRegistry.instance()
            .getStatusLog(key).defaultIfEmpty(ShowRecord("")).await()

        val previousTime = statusLog.previousTime
        // A record whose countUpdateTime is 0 counts as 0, so missing records, which default to
        // ShowRecord(""), fall into the allowed branch.
        val count = if (statusLog.countUpdateTime != 0L) statusLog.count else 0

        // The comparison uses <=, so a stored count equal to maxCount is still allowed.
        if (count <= maxCount) {
            // 解码日志文本
            val bs = byteArrayOf()
            logger.debug("${StringDecoder.decode(bs, 50)} $count${StringCodec.decode(byteArrayOf(), 241)}$maxCount")
            return true
        } else {
            // A previous time below 1000 ms is treated as unset and allows the display.
            if (previousTime < 1000L) return true
            val nowCal = Calendar.getInstance()
            val prevCal = Calendar.getInstance()
            val now = System.currentTimeMillis()
            nowCal.timeInMillis = now
            prevCal.timeInMillis = previousTime
            // Only the day of the year is compared between the two calendars.
            return if (nowCal.get(Calendar.DAY_OF_YEAR) != prevCal.get(Calendar.DAY_OF_YEAR)) {
                // 新的一天，异步重置每日次数
                GlobalScope.launch {
                    CountRepositoryRegistry.instance().setCount(key, 0).await()
                    // 解码日志文本
                    val bs = byteArrayOf()
                    logger.debug(StringDecoder.decode(bs, 164))
                }
                true
            } else {
                // 解码日志文本
                val bs = byteArrayOf()
                logger.debug("${StringDecoder.decode(bs, 50)} $count${StringCodec.decode(byteArrayOf(), 150)}$maxCount")
                false
            }
        }
    }

    /**
     * Default config behaviour. Subclasses supply getRecordKey and getMaxCount.
     */
    abstract class RecorderConfigBase : RecorderConfig {

        // 缓存：最近一次解析过的 key/value
        private val cacheHolder = CacheHolder()

        /** 安装后间隔秒数，取远程配置，默认 60 */
        override fun getIntervalSeconds(): Long {
            // Falls back to 60 seconds when the remote config or its field is null.
            return ConfigProvider.remoteConfig()?.codeRemoteConfig?.tenthLabelValue
                ?: 60L
        }

        /**
         * 按策略参数的内容（含 '#' 或为正整数）得出策略字符串，
         * 并缓存最近一次的解析结果。
         */
        override fun getStrategy(): String {
            val key = getRecordKey()
            // Returns the cached result when the record key is unchanged since the last call that
            // stored one.
            if (cacheHolder.key == key) return cacheHolder.value

            var out = StringCodec.decode(byteArrayOf(), 174)
            // A key containing '#' selects one decoded strategy name, and that result is cached.
            if (key.indexOf('#') != -1) {
                out = StringCodec.decode(byteArrayOf(), 66)
                cacheHolder.key = key
                cacheHolder.value = out
                return out
            }

            val ts = key.toLongOrNull()
            // A positive integer key, such as "30", selects another decoded strategy name. Other
            // keys, such as "0" or "abc", return the default and are not cached, so they are
            // recomputed on each call.
            if (ts != null && ts > 0L) {
                out = StringCodec.decode(byteArrayOf(), 39)
                cacheHolder.key = key
                cacheHolder.value = out
            }
            return out
        }

        override fun getCountRange(): Pair<Int, Int> {
            val key = getRecordKey()
            // An empty key yields null here, which gives the (0, 0) range below.
            val list = if (!key.isNullOrEmpty()) key.split(*charArrayOf()) else null
            if (list == null || list.size < 2) return Pair(0, 0)

            // Parts that do not parse become 0. A min of 0 admits every trigger count, and a max
            // of 0 disables the modulo check.
            val a = list[0].toIntOrNull() ?: 0
            val b = list[1].toIntOrNull() ?: 0

            return Pair(a, b)
        }

        /**
         * Holds one key/value pair. It is not synchronized, so concurrent callers may overwrite
         * each other's entry.
         */
        private class CacheHolder {

            var key: String = ""
            var value: String = StringCodec.decode(byteArrayOf(), 3)
        }
    }

    /**
     * Maps each counter to a subclass-provided key. For each counter, an empty key turns its reads
     * into 0 and skips its writes.
     */
    abstract class CountRepositoryBase : CountRepository {

        /** 每日展示次数记录使用的 key */
        override fun getRecordKey(): String = getDailyCountKey()

        override suspend fun getTriggerCount(): Int {
            if (getBaseKey().isEmpty()) return 0
            // Trigger and display counts are read through the static getInt, while the display
            // count is written through the registry instance's setCount.
            return CountRepositoryRegistry.getInt(getBaseKey(), 0)
        }

        override suspend fun setTriggerCount(value: Int): Int {
            if (getBaseKey().isEmpty()) return 0
            CountRepositoryRegistry.putInt(getBaseKey(), value)
            return value
        }

        override suspend fun getDisplayCount(): Int {
            if (getDisplayCountKey().isEmpty()) return 0
            return CountRepositoryRegistry.getInt(getDisplayCountKey(), 0)
        }

        override suspend fun setDisplayCount(value: Int): Int {
            if (getDisplayCountKey().isEmpty()) return 0
            CountRepositoryRegistry.instance().setCount(getDisplayCountKey(), value).await()
            return value
        }

        override suspend fun getPreviousDisplayTime(): Long {
            if (getPreviousTimeKey().isEmpty()) return 0L
            return CountRepositoryRegistry.instance().getTime(getPreviousTimeKey(), 0L).await()
        }

        override suspend fun setPreviousDisplayTime(value: Long): Long {
            if (getPreviousTimeKey().isEmpty()) return 0L
            // A value of 0 or less stores the current time. The value returned is the one stored,
            // not the argument.
            var time = value
            // 不大于 0 时记录当前时间
            if (time <= 0L) {
                time = System.currentTimeMillis()
            }
            CountRepositoryRegistry.instance().setTime(getPreviousTimeKey(), time).await()
            return time
        }

        /* 以下为具体 key 的抽象，由子类提供。*/
        protected abstract fun getDailyCountKey(): String
        protected abstract fun getDisplayCountKey(): String
        protected abstract fun getPreviousTimeKey(): String
        protected abstract fun getBaseKey(): String
    }
}
