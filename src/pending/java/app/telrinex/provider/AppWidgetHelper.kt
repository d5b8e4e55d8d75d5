/*
 * Checks for and refreshes the home-screen widgets that belong to TelriNexProvider. Each public
 * call does its work only on API 26 and above, looks up the provider's widget ids through the
 * AppWidgetManager system service, and returns false on older versions or when any step throws,
 * after printing the stack trace. update rebuilds the whole layout of every widget, while
 * notifyDataChanged only tells each widget's hot_list collection to reload its items.
 */
package app.telrinex.provider

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.telrinex.view.TelriNexViews
import app.storage.files.AppContextHolder
import appwidget.pin.WidgetIds
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import app.security.crypto.StringDecoder as KeyedByteDecoder

object AppWidgetHelper {

    init {
        // Return value is discarded.
        KeyedByteDecoder.decode(byteArrayOf(), 53)
    }

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    fun hasWidgets(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getAppWidgetManager(context)
            val self = ComponentName(context, TelriNexProvider::class.java)
            try {
                val widgetIds = manager.getAppWidgetIds(self)
                // A null id array counts as zero, so false means no placed widgets or a failed
                // lookup.
                return (widgetIds?.size ?: 0) > 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun update(): Boolean {
        var succeed = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Uses the app-wide context, so callers need not pass one in.
                val appContext = AppContextHolder.context

                val manager = getAppWidgetManager(appContext)
                val self = ComponentName(appContext, TelriNexProvider::class.java)
                // Each widget gets its own freshly built TelriNexViews. With no widget ids the
                // loop does nothing and succeed still becomes true, so true means no exception,
                // not that something was redrawn.
                manager.getAppWidgetIds(self)?.forEach { widgetId ->
                    val remoteViews = TelriNexViews()
                    remoteViews.update()
                    manager.updateAppWidget(widgetId, remoteViews)
                }
                succeed = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return succeed
    }

    fun notifyDataChanged(): Boolean {
        var succeed = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appContext = AppContextHolder.context

                val manager = getAppWidgetManager(appContext)
                val self = ComponentName(appContext, TelriNexProvider::class.java)
                // Only the list's data is invalidated here; the rest of the layout and its click
                // actions stay as the last update set them.
                manager.getAppWidgetIds(self)?.forEach { widgetId ->
                    manager.notifyAppWidgetViewDataChanged(widgetId, WidgetIds.hot_list)
                }
                succeed = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return succeed
    }
}
