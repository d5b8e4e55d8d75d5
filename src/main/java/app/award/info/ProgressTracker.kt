/*
 * Keeps one shared progress value, set up with fixed defaults on first use, and works out how far
 * it may grow next. ensureState must run before currentState is read. The getters call it
 * themselves, but setProgress does not, so it depends on an earlier call. getNextProgress draws a
 * random step from the page ranges. setProgress adds a step, caps the sum at minValue, stores it
 * in both the holder and the config, and uploads it as JSON.
 */
package app.award.info

import app.security.crypto.StringDecoder as ByteStringDecoder
import app.network.remote.client.core.http.api.ApiProvider
import app.ui.anim.FloatFormatter
import support.state.ValueHolder
import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.LazyThreadSafetyMode
import kotlin.random.Random

class ProgressTracker private constructor() {

    /**
     * Creating the holder first runs ensureState, so touching state also sets up the config.
     */
    private val stateLazy = lazy {
        ensureState()
        ValueHolder<Float>()
    }

    lateinit var currentState: DecimalConfig

    val state: ValueHolder<Float>
        get() = stateLazy.value

    val progress: Float
        get() {
            ensureState()
            // Reads 0 until a value has been loaded or set.
            return state.value ?: 0.0F
        }

    val pageIndex: Int
        get() {
            ensureState()
            // Falls back to 1 when no pages are configured.
            return currentState.pages?.findPageIndex(currentState.value) ?: 1
        }

    fun setProgress(delta: Float) {
        // Does nothing while the holder is still empty. With a current value of 85 and a delta of
        // 10, both the holder and currentState.value become 90 because of the cap.
        val current = state.value ?: return
        val newValue = current + delta

        // cap at minValue
        state.value = newValue.coerceAtMost(currentState.minValue)
        currentState.value = newValue.coerceAtMost(currentState.minValue)

        // format & save
        val formatted = FloatFormatter.formatFloat(newValue.coerceAtMost(currentState.minValue),
            currentState.precision.unit)
        val json = currentState.gson.toJson(
            AwardInfo(
                title = currentState.maxValue.toString(),
                content = currentState.minValue.toString(),
                link = formatted,
                count = currentState.precision.unit
            )
        )
        // The upload result is only logged. Success logs the JSON that was sent, and failure logs
        // the error message.
        currentState.requestClient?.add(
            ApiProvider.service()
                .uploadAward(ByteStringDecoder.decode(byteArrayOf(), 179), json)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    currentState.logger.debug(json)
                }, { e ->
                    currentState.logger.error(KeyedByteDecoder.decode(byteArrayOf(), 155) + e.message)
                })
        )
    }

    fun formatProgress(value: Float): String {
        ensureState()
        return FloatFormatter.formatFloat(value, currentState.precision.unit)
    }

    fun ensureState() {
        // Runs its body once; later calls find currentState set and return at once.
        if (!this::currentState.isInitialized) {
            val config = DecimalConfig().apply {
                defaultValue = 8.88F
                precision = Decimal.THREE_DECIMAL
                applyPrecision(precision)
                maxValue = 100.0F
                minValue = 90.0F
                defaultSelector = DefaultRangeSelector()
                loadConfig({ it: Float -> })
            }
            currentState = config

            // This load sends each loaded value into the holder, now that currentState has been
            // assigned.
            config.loadConfig { value: Float ->
                state.value = value
            }
        }
    }

    fun getNextProgress(decimal: Boolean = false): Float {
        ensureState()
        val config = currentState
        val pages = config.pages
        var result = 0F
        // Without pages, the result stays 0.
        if (pages != null) {
            // The page index scales the random step only when decimal is true.
            val multiplier = config.pages?.findPageIndex(config.value) ?: 1
            val increaseValue = if (pages.pages.isNotEmpty()) {
                // use the last range once the index runs past the configured ones
                var rangeIndex = pages.findStartIndex(config.value)
                if (rangeIndex > pages.pages.size - 1) {
                    rangeIndex = pages.pages.size - 1
                }
                if (decimal) {
                    // Draws a whole number from the range and divides it by config.scale to get
                    // the step. An empty range makes random throw.
                    pages.pages[rangeIndex].random(Random) * multiplier / config.scale
                } else {
                    pages.pages[rangeIndex].random(Random) / config.scale
                }
            } else {
                config.logger.error(DecimalConfig::class.java.simpleName + ByteStringDecoder.decode(byteArrayOf(), 76))
                1F / config.scale
            }

            val remaining = config.minValue - config.value
            // The step never carries value past minValue. With minValue 90, value 89.5 and a step
            // of 1, remaining is 0.5, so 0.5 is returned. At or above 90 the result is 0.
            if (remaining - increaseValue > 0F) {
                result = increaseValue
            } else if (remaining > 0F) {
                result = remaining
            }
            config.logger.debug(ByteStringDecoder.decode(byteArrayOf(), 48) + result)
        }
        return result
    }

    companion object {
        /**
         * Synchronized lazy creation gives every caller the same instance, since the constructor
         * is private.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProgressTracker() }
        fun getInstance(): ProgressTracker = instanceLazy.value
    }
}
