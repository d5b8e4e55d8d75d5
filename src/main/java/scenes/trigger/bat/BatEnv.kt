/*
 * Holds the storage key strings and the two count-limit recorders for the bat and pc scenes, and
 * checks whether enough time has passed since either scene last showed. The key strings are
 * decoded once when the object initializes, and the recorders are built lazily through KeySelector
 * on first access. BatStrategy and PcStrategy read last-show times from SceneStore using each
 * recorder's record key. checkIntervalPassed combines both reads and throws AdsException 1025 if
 * either time is too recent.
 */
package scenes.trigger.bat

import ads.report.ConfigProvider
import kotlinx.coroutines.rx3.await as awaitCompletion
import kotlinx.coroutines.rx3.awaitSingleOrNull as awaitOrNull
import app.deeplink.pool.CountLimitRecorder
import app.store.SceneStore
import app.security.crypto.StringDecoder as BufferDecoder
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as InPlaceDecoder
import com.tz.gg.pipe.AdsException
import app.security.crypto.StringDecoder as TextDecoder
import kotlin.math.abs

object BatEnv {

    @JvmField
    val ENABLED_KEY: String
    @JvmField
    val LAST_SHOW_KEY: String
    @JvmField
    val INTERVAL_KEY: String
    @JvmField
    val COUNT_KEY: String
    @JvmField
    val SCENE_KEY: String

    @JvmField
    val PC_ENABLED_KEY: String
    @JvmField
    val PC_LAST_SHOW_KEY: String
    @JvmField
    val PC_INTERVAL_KEY: String
    @JvmField
    val PC_COUNT_KEY: String

    /**
     * Kotlin runs an object's initializers in the order they are written, so this block fills
     * every key before the lazy and strategy fields below are created.
     */
    init {
        // This key is decoded in place into the buffer and then turned into text. The keys after
        // it use the four-argument form, which returns the string directly.
        val enabledBytes = byteArrayOf()
        InPlaceDecoder.decode(enabledBytes, 203)
        ENABLED_KEY = String(enabledBytes, Charsets.UTF_8)
        LAST_SHOW_KEY = byteArrayOf().let { BufferDecoder.decode(it, 51, it, Charsets.UTF_8) }
        INTERVAL_KEY = byteArrayOf().let { BufferDecoder.decode(it, 214, it, Charsets.UTF_8) }
        COUNT_KEY = byteArrayOf().let { BufferDecoder.decode(it, 228, it, Charsets.UTF_8) }
        SCENE_KEY = byteArrayOf().let { BufferDecoder.decode(it, 29, it, Charsets.UTF_8) }

        PC_ENABLED_KEY = byteArrayOf().let { BufferDecoder.decode(it, 194, it, Charsets.UTF_8) }
        PC_LAST_SHOW_KEY = byteArrayOf().let { BufferDecoder.decode(it, 10, it, Charsets.UTF_8) }
        PC_INTERVAL_KEY = byteArrayOf().let { BufferDecoder.decode(it, 196, it, Charsets.UTF_8) }
        PC_COUNT_KEY = byteArrayOf().let { BufferDecoder.decode(it, 246, it, Charsets.UTF_8) }
    }


    /**
     * The lazy field calls KeySelector index 0 on the first read of value and caches the recorder
     * it builds. Kotlin's default lazy is synchronized, so concurrent first reads build only one
     * recorder.
     */
    @JvmField
    val batStrategyLazy: Lazy<CountLimitRecorder> = lazy(KeySelector.NAME_SELECTOR)
    @JvmField
    val batStrategy: BatStrategy =  BatStrategy()

    @JvmField
    val pcStrategyLazy: Lazy<CountLimitRecorder> = lazy(KeySelector.SELECTED_SELECTOR)
    @JvmField
    val pcStrategy: PcStrategy =  PcStrategy()


    /**
     * Maps each repository role to one of the bat keys from the init block. The getter names and
     * field names do not line up one to one, so follow the code when changing a mapping.
     */
    class BatKeys : CountLimitRecorder.CountRepositoryBase() {
        override fun getBaseKey(): String = BatEnv.INTERVAL_KEY

        override fun getPreviousTimeKey(): String = BatEnv.COUNT_KEY

        override fun getDisplayCountKey(): String = BatEnv.ENABLED_KEY

        override fun getDailyCountKey(): String = BatEnv.LAST_SHOW_KEY
    }

    class PcKeys : CountLimitRecorder.CountRepositoryBase() {
        override fun getBaseKey(): String = BatEnv.PC_INTERVAL_KEY

        override fun getPreviousTimeKey(): String = BatEnv.PC_COUNT_KEY

        override fun getDisplayCountKey(): String = BatEnv.PC_ENABLED_KEY

        override fun getDailyCountKey(): String = BatEnv.PC_LAST_SHOW_KEY
    }

    /**
     * The interval comes from remote config and falls back to 60 seconds if the config or the
     * field is null. The daily maximum is fixed at 50.
     */
    class BatConfig : CountLimitRecorder.RecorderConfigBase() {
        override fun getRecordKey(): String = ""

        override fun getIntervalSeconds(): Long = ConfigProvider.remoteConfig()?.codeRemoteConfig?.pageTitle2Value ?: 60L

        override fun getMaxCount(): Int = 50
    }

    class PcConfig : CountLimitRecorder.RecorderConfigBase() {

        override fun getRecordKey(): String = ""

        override fun getIntervalSeconds(): Long = ConfigProvider.remoteConfig()?.codeRemoteConfig?.eighteenthLabelValue ?: 60L

        override fun getMaxCount(): Int = 50
    }


    class BatStrategy {
        suspend fun getLastShowTime(): Long {

            // Reading value here is what builds the bat recorder the first time.
            val record = batStrategyLazy.value.config.getRecordKey()
            // A store lookup that yields nothing becomes 0L, which the interval check treats as
            // long ago.
            return SceneStore.instance().get(record).awaitOrNull()?.value ?: 0L

        }

        /**
         * Suspends until the store write completes, then returns the same value it was given.
         */
        suspend fun setPendingCount(key: Int): Int {
            SceneStore.instance().put(BatEnv.SCENE_KEY, key).awaitCompletion()
            return key
        }
    }

    class PcStrategy {
        suspend fun getLastShowTime(): Long {
            val key = pcStrategyLazy.value.config.getRecordKey()
            return SceneStore.instance().get(key).awaitOrNull()?.value ?: 0L
        }
    }

    /**
     * Both scenes share one interval, timeoutValue, which defaults to 120 seconds. The bat time is
     * checked first, so if both are too recent, only the bat message is thrown.
     */
    @Throws(com.tz.gg.pipe.AdsException::class)
    suspend fun checkIntervalPassed() {
        val remoteConfig = ConfigProvider.remoteConfig()
        val intervalSeconds = remoteConfig?.codeRemoteConfig?.timeoutValue ?: 120L
        val lastShowTime = BatEnv.batStrategy.getLastShowTime()
        // Example with a 120 s interval: the limit is 120000 ms, so a show 90000 ms ago fails the
        // check. abs means a last-show time in the future also fails if it falls within that gap.
        // A stored 0 gives a gap the size of the current epoch milliseconds, so it passes.
        if (abs(System.currentTimeMillis() - lastShowTime) < intervalSeconds * 1000) {
            val prefix = StringDecoder.xorDecode(byteArrayOf(), 138)
            val suffix = byteArrayOf()
            // A hidden string, decoded like every other one
            throw com.tz.gg.pipe.AdsException(
                1025,
                "$prefix${StringDecoder.decode(suffix, 128)} ${intervalSeconds * 1000}"
            )
        }
        // The same test is repeated against the pc scene's last-show time, and its error message
        // carries the same millisecond limit.
        val lastTime = BatEnv.pcStrategy.getLastShowTime()
        if (abs(System.currentTimeMillis() - lastTime) < intervalSeconds * 1000) {
            val prefix = TextDecoder.decodeString8(byteArrayOf(), 243)
            val suffix = byteArrayOf()
            // A hidden string, decoded like every other one
            throw com.tz.gg.pipe.AdsException(
                1025,
                "$prefix${StringDecoder.decode(suffix, 63)} ${intervalSeconds * 1000}"
            )
        }
    }
}
