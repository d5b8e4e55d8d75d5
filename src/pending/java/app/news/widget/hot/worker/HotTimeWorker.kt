/*
 * Refreshes the widget on the main thread without changing its state, and schedules each next run
 * to land at the start of the following minute. The delay is derived from the current clock second
 * and logged before being returned in milliseconds.
 */
package app.news.widget.hot.worker

import app.image.log.Logger
import app.network.client.strategy.BaseStrategy
import app.telrinex.provider.AppWidgetHelper
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder as StringAppender
import app.security.crypto.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HotTimeWorker : BaseStrategy() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 77)
        }
    }

    override suspend fun doWork(): Boolean {
        Logger.log(ByteStringDecoder.decryptBase64(byteArrayOf(), 182), ByteStringDecoder.decryptBase64(byteArrayOf(), 119))
        withContext(Dispatchers.Main) {
            AppWidgetHelper.instance.update()
        }
        return true
    }

    override fun getIntervalMillis(index: Int): Long {
        var second = Calendar.getInstance().get(Calendar.SECOND)
        // Clamping keeps the delay between 1 and 60 seconds.
        when {
            second < 0 -> second = 0
            second > 59 -> second = 59
        }
        // wait until the start of the next minute
        val delay = 60 - second
        val tag = ByteStringDecoder.decryptBase64(byteArrayOf(), 162)
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 160, builder, second)
        Logger.log(tag, builder.append(ByteStringDecoder.decryptBase64(byteArrayOf(), 8)).append(delay).toString())
        // For example, at second 45 the delay is 15, giving 15000 ms; at second 0 it is a full
        // 60000 ms.
        return delay * 1000L
    }
}
