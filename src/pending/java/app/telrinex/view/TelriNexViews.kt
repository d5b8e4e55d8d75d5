/*
 * Builds the complete remote view for the hot-news widget: date, weekday and time, a search line,
 * and click actions for the search box, search button, refresh button and list rows. update reads
 * the clock and TelriNexProvider.current() once, so each call captures that moment, and
 * AppWidgetHelper.update creates one instance per widget and calls update before handing it to the
 * manager. The four pending intents use request codes 0 to 3, which keeps intents aimed at the
 * same activity, such as HotNewsActivity for the button and the list, from replacing each other
 * under FLAG_UPDATE_CURRENT.
 */
package app.telrinex.view

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.feed.cpu.listener.SdkBootstrap
import app.security.crypto.Base64Decryptor
import app.storage.files.AppContextHolder
import appwidget.pin.WidgetIds
import appwidget.pin.WidgetLayouts
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import app.news.detail.NewsDetailActivity
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TelriNexViews : RemoteViews(AppContextHolder.context.packageName, WidgetLayouts.news_layout_hot_appwidget) {

    companion object {
        @JvmField
        val weekNames: List<String> = listOf(*arrayOf<String>())

        init {
            // Return value is discarded.
            Base64Decryptor.decrypt(byteArrayOf(), 109)
        }
    }

    fun update() {

        //日期
        val current = Calendar.getInstance()
        val weekDay = current[Calendar.DAY_OF_WEEK]
        // Both formatters use the device default locale and format the same Calendar instant, so
        // the shown date and time agree.
        val dateFormat = SimpleDateFormat(Base64Decryptor.decrypt(byteArrayOf(), 53), Locale.getDefault())
        val timeFormat = SimpleDateFormat(KeyedByteDecoder.decode(byteArrayOf(), 85), Locale.getDefault())
        setTextViewText(WidgetIds.hot_date_tv, dateFormat.format(current.time))
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Tuesday gives 3 and reads
        // weekNames[2].
        val weekName = weekNames[weekDay - 1]
        setTextViewText(WidgetIds.hot_week_tv, weekName)
        setTextViewText(WidgetIds.hot_time_tv, timeFormat.format(current.time))

        // Read once; its name and tag decide both the search text and which screen the button
        // opens.
        val state = TelriNexProvider.current()

        //搜索
        val text = if (state.name.isNotEmpty()) state.name else Base64Decryptor.decrypt(byteArrayOf(), 192) + state.tag
        val searchId = WidgetIds.hot_search_tv
        setTextViewText(searchId, text)

        //搜索 hand off
        val hotSearchHandOffIntent = Intent(AppContextHolder.context, HotInputActivity::class.java)
        // The name is passed even when empty, unlike the button below, which chooses its target by
        // it.
        hotSearchHandOffIntent.putExtra(Base64Decryptor.decrypt(byteArrayOf(), 63), state.name)
        setOnClickPendingIntent(
            searchId, PendingIntent.getActivity(
                AppContextHolder.context, 0, hotSearchHandOffIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // With a name, the button opens that item's detail screen with the name, a tag composed
        // from it and the constant 2; without one it opens the hot list for state.tag.
        val hotIntent = if (state.name.isNotEmpty()) {
            Intent(AppContextHolder.context, NewsDetailActivity::class.java).apply {
                putExtra(KeyedByteDecoder.decode(byteArrayOf(), 103), state.name)
                putExtra(Base64Decryptor.decrypt(byteArrayOf(), 126), SdkBootstrap.composeTag(state.name))
                putExtra(KeyedByteDecoder.decode(byteArrayOf(), 220), 2)
            }
        } else {
            Intent(AppContextHolder.context, HotNewsActivity::class.java).apply {
                putExtra(KeyedByteDecoder.decode(byteArrayOf(), 174), state.tag)
            }
        }

        //搜索按钮
        setOnClickPendingIntent(
            WidgetIds.hot_search_btn, PendingIntent.getActivity(
                AppContextHolder.context, 1, hotIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        //刷新
        setOnClickPendingIntent(
            WidgetIds.hot_refresh_tv, PendingIntent.getBroadcast(
                AppContextHolder.context, 2, Intent(
                    AppContextHolder.context, TelriNexProvider::class.java
                ).apply {
                    // Explicit broadcast to TelriNexProvider carrying only this action and no
                    // extras.
                    action = Base64Decryptor.decrypt(byteArrayOf(), 247)
                }, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        //list
        val hotListViewId = WidgetIds.hot_list
        setRemoteAdapter(hotListViewId, Intent(AppContextHolder.context, HotListService::class.java).apply {
            // Intent equality ignores extras, so putting the intent's own URI form into its data
            // makes the adapter intent compare by its full contents.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        })

        // Row clicks merge each row's fill-in intent into this HotNewsActivity intent, which also
        // carries the list's view id as an extra.
        setPendingIntentTemplate(hotListViewId, PendingIntent.getActivity(
            AppContextHolder.context, 3, Intent(
                AppContextHolder.context, HotNewsActivity::class.java
            ).apply {
                putExtra(Base64Decryptor.decrypt(byteArrayOf(), 109), hotListViewId)
            }, PendingIntent.FLAG_UPDATE_CURRENT
        )
        )
    }

}
