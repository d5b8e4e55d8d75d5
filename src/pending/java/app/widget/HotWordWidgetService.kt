/*
 * Supplies the rows of a hot word widget list. The service gives each request a new factory. That
 * factory loads status and items from HotWordWidgetProvider in onCreate and again on every data
 * set change, and getViewAt builds each row from those two fields. The list always reports eight
 * rows. A row with a word shows its rank and the word and carries the word in a click fill-in
 * intent, while a row without one shows a text chosen by status.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.hotword.provider.HotWordWidgetProvider
import core.base.common.infra.log.Logger
import core.base.common.infra.types.LogLevel
import core.base.common.infra.types.hotword.HotWordItem
import core.base.widget.hotword.WidgetIds
import core.base.widget.hotword.view.remote.item.HotWordItemViews
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringCipher

class HotWordWidgetService : RemoteViewsService() {
    class HotWordViewsFactory(
        context: Context
    ) : RemoteViewsService.RemoteViewsFactory {
        /**
         * Stays null until a load runs. getViewAt treats a null list the same as a missing entry.
         */
        var items: List<HotWordItem>? = null
        /**
         * Only read for rows without a word. A value of 1 or 2 selects a text, and any other value
         * shows an empty string.
         */
        var status: Int = 0

        override fun onCreate() {
            Logger.log(LogLevel.DEBUG, StringCipher.decrypt(byteArrayOf(), 16), StringCipher.decrypt(byteArrayOf(), 153))
            HotWordWidgetProvider.loadWidgetData().let {
                this.status = it.status
                this.items = it.items
            }
        }

        /**
         * Reloads both fields so the getViewAt calls that follow the change see the new status and
         * items.
         */
        override fun onDataSetChanged() {
            Logger.log(LogLevel.DEBUG, StringCipher.decrypt(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 46))
            HotWordWidgetProvider.loadWidgetData().let {
                this.status = it.status
                this.items = it.items
            }
        }

        override fun onDestroy() {
            Logger.log(LogLevel.DEBUG, StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 103))
        }

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull handles lists shorter than the eight rows getCount reports. With 3 items,
            // positions 3 to 7 get null and take the status branch.
            val item = items?.getOrNull(position)
            Logger.log(LogLevel.DEBUG, StringCipher.decrypt(byteArrayOf(), 60), StringCipher.decrypt(byteArrayOf(), 132) + item)
            val rv: RemoteViews = HotWordItemViews()
            val status = status
            val hot = item?.word
            if (!hot.isNullOrEmpty()) {
                rv.run {
                    setViewVisibility(WidgetIds.item_hot_layout, View.VISIBLE)
                    setViewVisibility(WidgetIds.item_empty_tv, View.GONE)

                    // The rank is one-based, so position 0 is shown as 1, followed by the decoded
                    // separator and the word.
                    setTextViewText(WidgetIds.item_hot_text_tv, (position + 1).toString() + StringCipher.decrypt(byteArrayOf(), 217) + hot)
                    // The keyword marker appears only on the first row.
                    setViewVisibility(WidgetIds.item_hot_keyword_tv, if (position == 0) View.VISIBLE else View.GONE)

                    // The fill-in intent carries the clicked word as a string extra, which is
                    // merged into the list's click template when the row is tapped.
                    setOnClickFillInIntent(WidgetIds.item_hot_layout, Intent().also {
                        it.putExtras(Bundle().also {
                            it.putString(StringDecoder.decode(byteArrayOf(), 112), hot)
                        })
                    })
                }
            } else {
                // Rows without a hot word show a status text instead
                rv.run {
                    setViewVisibility(WidgetIds.item_hot_layout, View.GONE)
                    setViewVisibility(WidgetIds.item_empty_tv, View.VISIBLE)

                    val text = when (status) {
                        1 -> StringDecoder.decode(byteArrayOf(), 205)
                        2 -> StringCipher.decrypt(byteArrayOf(), 26)
                        else -> ""
                    }
                    setTextViewText(WidgetIds.item_empty_tv, text)
                }
            }
            return rv
        }

        /**
         * Ids are just positions and hasStableIds returns false, so the host does not rely on ids
         * to keep rows across reloads.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        /**
         * Returning null lets the host show its default loading view while rows are built.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getCount(): Int {
            // Fixed at 8 whatever the size of items, so missing entries fill out with status rows.
            return 8
        }
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        // Each bind gets a fresh factory, whose data comes from HotWordWidgetProvider on its
        // onCreate.
        return HotWordViewsFactory(this)
    }
}
