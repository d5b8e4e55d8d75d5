/*
 * Fetches one numeric setting over the network and stores it in value, together with a minimum, a
 * maximum and a decimal scale, then passes it to a callback. loadConfig returns at once with the
 * held value when that value is non-zero. Otherwise it requests, parses and stores the setting,
 * and falls back to defaultValue on a null response or an error. pages picks a ProgressPages
 * selector based on the current SourceController model.
 */
package app.award.info

import app.di.component.AppComponentHolder
import app.log.EventLog
import app.base.core.framework.net.client.ApiService
import app.time.JsonConverter
import app.animation.SourceController
import app.security.crypto.StringDecoder as StringCodec
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import support.state.ValueHolder as ObservableValue
import app.security.crypto.StringDecoder as TextDecoder

class DecimalConfig {

    private val valueSubject = ObservableValue<Float>()

    var value = 0f
    var scale = 0f

    var minValue = 100f
    var maxValue = 100f

    var precision = Decimal.THREE_DECIMAL
    var requestClient: CompositeDisposable? = CompositeDisposable()

    val gson: Gson = AppComponentHolder.baseAppComponent.gson

    fun loadConfig(callback: (value: Float) -> Unit) {
        // 优先使用缓存
        if (value != 0f) {
            callback(value)
            return
        }
        // The request is sent only while requestClient is non-null, and otherwise the callback is
        // never invoked.
        val client = requestClient
        if (client != null) {
            val url = StringCodec.decode(byteArrayOf(), 119)
            val disposable = ApiService
                    .client()
                    .request(url)
                    .convert<AwardInfo>(JsonConverter(url, AwardInfo::class.java))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response != null) {
                            // A numeric link such as "2.5" becomes 2.5f. A null link gives
                            // defaultValue, and so does text that toFloat cannot parse, after it
                            // is logged.
                            value = try {
                                response.link?.toFloat() ?: defaultValue
                            } catch (e: Exception) {
                                logger.log(TextDecoder.decode(byteArrayOf(), 218) + e.message)
                                defaultValue
                            }

                            // The first Decimal whose unit equals response.count is taken. With no
                            // match, THREE_DECIMAL stays and the scale becomes 1000.
                            var matchedDecimal: Decimal = Decimal.THREE_DECIMAL
                            for (decimal in Decimal.values()) {
                                if (decimal.unit == response.count) {
                                    matchedDecimal = decimal
                                    break
                                }
                            }

                            applyPrecision(matchedDecimal)
                            // Unlike value, a missing or unparsable title keeps the previous
                            // maxValue, which starts at 100. content does the same for minValue.
                            maxValue = try {
                                response.title?.toFloat() ?: maxValue
                            } catch (e: Exception) {
                                logger.log(TextDecoder.decode(byteArrayOf(), 79) + e.message)
                                maxValue
                            }

                            minValue = try {
                                response.content?.toFloat() ?: minValue
                            } catch (e: Exception) {
                                logger.log(StringCodec.decode(byteArrayOf(), 162) + e.message)
                                minValue
                            }
                            // This is updated only after minValue and maxValue hold the new
                            // bounds.
                            valueSubject.update(value)

                            logger.log(TextDecoder.decode(byteArrayOf(), 236) + value)
                            callback(value)
                        } else {
                            value = defaultValue
                            callback(value)
                        }
                    }) { throwable ->
                        logger.error(StringCodec.decode(byteArrayOf(), 30) + throwable.message)
                        // Errors end in defaultValue. If that is 0, the next loadConfig call
                        // requests again, because the cache check only accepts non-zero values.
                        value = defaultValue
                        callback(value)
                    }
            // The disposable is kept in requestClient, so disposing that container cancels a
            // pending request.
            client.add(disposable)
        }
    }

    fun applyPrecision(decimal: Decimal) {
        // Each decimal place multiplies by ten, from ONE_DECIMAL at 10 up to THREE_DECIMAL at
        // 1000, while NO_DECIMAL gives 0.
        scale = when (decimal) {
            Decimal.NO_DECIMAL -> 0f
            Decimal.ONE_DECIMAL -> 10f
            Decimal.TWO_DECIMAL -> 100f
            Decimal.THREE_DECIMAL -> 1000f
        }
    }

    var defaultValue = 0f
    var defaultSelector: ProgressPages? = null
    private var selector: ProgressPages? = null


    /**
     * This is recomputed on every read. LOTTERY, PHRASE and SCRATCH get defaultSelector, any other
     * model gets null, and selector keeps the last result.
     */
    val pages: ProgressPages? get() {
        when (SourceController.model) {
            Model.LOTTERY,
            Model.PHRASE,
            Model.SCRATCH -> {
                selector = defaultSelector
            }
            else -> {
                selector = null
            }
        }
        return selector
    }

    /**
     * A new EventLog is created on every access.
     */
    val logger get() = EventLog.create(StringCodec.decode(byteArrayOf(), 144))

    companion object {
        init {
            // The result is unused; the call runs once when the class is loaded.
            StringCodec.decode(byteArrayOf(), 133)
        }
    }
}
