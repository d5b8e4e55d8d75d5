/*
 * Remote view for one hot-news list row, built from this app's package and row layout.
 */
package app.telrinex.view

import android.widget.RemoteViews
import app.storage.files.AppContextHolder
import appwidget.pin.WidgetLayouts

class HotNewsItemViews : RemoteViews(AppContextHolder.context.packageName, WidgetLayouts.news_item_hot)
