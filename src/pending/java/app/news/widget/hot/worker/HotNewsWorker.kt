/*
 * Fetches share content, trims it to a capped list and publishes it through the provider's state
 * holder, then refreshes the widget on the main thread. Each run reports success once the refresh
 * calls return, and the rerun interval comes from the helper.
 */
package app.news.widget.hot.worker

import app.feed.share.CpuAdLoader
import app.image.log.Logger
import app.network.client.strategy.BaseStrategy
import app.news.widget.TelriNexHelper
import app.telrinex.provider.AppWidgetHelper
import app.security.crypto.StringDecoder
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.share.model.ShareContent

class HotNewsWorker : BaseStrategy() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 201)
        }
    }

    override suspend fun doWork(): Boolean {
        Logger.log(StringDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 223))
        val newsList = CpuAdLoader.loaderProvider.value.loadShareContentList().data as List<ShareContent>?
        val stateHolder = TelriNexProvider.stateHolder
        // keep at most eight entries
        val data = if ((newsList?.size ?: 0) > 8) newsList?.subList(0, 8) else newsList
        // Priority is 2 when nothing was loaded and 3 otherwise; for example, 12 loaded items
        // leave 8 entries at priority 3.
        stateHolder.priority = if (data.isNullOrEmpty()) 2 else 3
        stateHolder.entries = data
        stateHolder.tag = data?.getOrNull(0)?.shareText ?: ""
        // State is written before switching threads so the widget update reads the new entries.
        withContext(Dispatchers.Main) {
            AppWidgetHelper.instance.update()
            AppWidgetHelper.instance.notifyDataChanged()
        }
        return true
    }

    override fun getIntervalMillis(index: Int) =
        TelriNexHelper.instance.getHotNewsInterval()

}
