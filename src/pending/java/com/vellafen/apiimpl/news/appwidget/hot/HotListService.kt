/*
 * Supplies the rows of the hot-list widget's collection view from a snapshot of the provider's
 * shared state. The service hands out a HotListFactory, which copies entries and priority from
 * TelriNexProvider.state in onCreate and again in each onDataSetChanged. Changes to that state
 * therefore appear only after the host asks for a refresh. getViewAt then builds one row per
 * position: either a ranked entry with a click fill-in intent, or a placeholder whose message
 * depends on priority.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.ui.fragment.LabelledFragment
import sdk.share.model.ShareContent
import app.image.log.Logger
import app.common.widget.hot.R
import app.telrinex.view.HotNewsItemViews
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

/**
 * 热搜小部件需要使用到的列表数据服务类
 *
 */
class HotListService : RemoteViewsService() {

    /**
     * Each call returns a new factory that holds its own copy of entries and priority.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {

        companion object {
            init {
                //类加载时解码字符串
                Base64Decryptor.decryptBase64(byteArrayOf(), 23)
            }
        }

        override fun onCreate() {
            Logger.log(
                LabelledFragment.WIDGET,
                StringDecoder.decode(byteArrayOf(), 109),
                Base64Decryptor.decryptBase64(byteArrayOf(), 234))
            // Copies the shared list reference and priority; later changes to the provider's state
            // reach this factory only through onDataSetChanged.
            TelriNexProvider.state.also{
                entries = it.entries
                priority = it.priority
            }
        }

        override fun onDataSetChanged() {
            Logger.log(
                LabelledFragment.WIDGET,
                StringDecoder.decode(byteArrayOf(), 223),
                StringDecoder.decode(byteArrayOf(), 101))
            // The host calls this after a data-changed notification and before it requests rows
            // again, so this copy is what makes new entries and priority visible to getViewAt.
            TelriNexProvider.state.also{
                entries = it.entries
                priority = it.priority
            }
        }

        override fun onDestroy() {
            Logger.log(
                LabelledFragment.WIDGET,
                StringDecoder.decode(byteArrayOf(), 1),
                StringDecoder.decode(byteArrayOf(), 254))
        }

        override fun getCount(): Int {
            // The row count is fixed at 8, however many entries exist: with 3 entries, positions 3
            // to 7 fall through getOrNull to the placeholder branch.
            return 8
        }

        /**
         * Holds null until onCreate runs; a null or short list just produces placeholder rows.
         */
        var entries: List<ShareContent>? = null
        /**
         * Chooses the placeholder message in getViewAt: 1 and 2 each pick a message, and any other
         * value, including the starting 0, gives no message text.
         */
        var priority: Int = 0

        override fun getViewAt(position: Int): RemoteViews? {
            // getOrNull returns null instead of throwing for positions past the end or for a null
            // list, so each such row renders as a placeholder.
            val shareContent = entries?.getOrNull(position)
            val text = shareContent?.shareContentText
            Logger.log(
                LabelledFragment.WIDGET,
                StringDecoder.decode(byteArrayOf(), 77),
                StringDecoder.decode(byteArrayOf(), 70)
                        + shareContent
            )
            //创建一个远程控件实例
            return HotNewsItemViews().also {
                //填充需要显示数据
                if (!text.isNullOrEmpty()) {
                    //有效数据的显示
                    it.setViewVisibility(R.id.item_hot_layout, View.VISIBLE)//显示数据
                    it.setViewVisibility(R.id.item_empty_tv, View.GONE)//隐藏开始排名提示
                    // Rank is one-based: position 0 shows as 1, followed by a decoded string and
                    // then the entry text.
                    val hotNewsItemName = (position + 1).toString() + StringDecoder.decode(
                        byteArrayOf(), 102
                    ) + text
                    it.setTextViewText(R.id.item_hot_text_tv, hotNewsItemName)
                    //是否显示热搜关键字
                    it.setViewVisibility(
                        R.id.item_hot_keyword_tv,
                        if (position == 0) {
                            // Only the top-ranked row (position 0) shows the keyword marker; every
                            // other row hides it.
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )
                    // 设置项目对应的互动事件intent
                    val intent = Intent()
                    // The fill-in intent carries the entry text under a decoded key, and the host
                    // merges it into the collection's pending intent template when this row's
                    // layout is tapped; placeholder rows get no fill-in intent.
                    val extras = Bundle()
                    extras.putString(Base64Decryptor.decryptBase64(byteArrayOf(), 173), text)
                    intent.putExtras(extras)
                    //绑定互动事件
                    it.setOnClickFillInIntent(R.id.item_hot_layout, intent)
                } else {
                    // Reached when the entry is missing or its text is null or empty; the priority
                    // snapshot chooses what is shown in place of the row.
                    when (priority) {
                        1 -> Base64Decryptor.decryptBase64(byteArrayOf(), 52)
                        2 -> Base64Decryptor.decryptBase64(byteArrayOf(), 142)
                        else -> ""
                    }.let { message ->
                        //热点新闻消息数据为空，显示占位提示
                        it.setViewVisibility(R.id.item_hot_layout, View.GONE)//隐藏数据内容
                        // Reverses the visibility pair from the data branch, so the placeholder
                        // view replaces the ranked layout.
                        it.setViewVisibility(R.id.item_empty_tv, View.VISIBLE)//显示开始排名提示
                        it.setTextViewText(R.id.item_empty_tv, message)
                    }
                }
            }
        }

        /**
         * Returning null lets the host use its default loading view while rows are built.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            // Both branches of getViewAt use the same HotNewsItemViews layout, so one view type
            // covers every row.
            return 1
        }

        override fun getItemId(position: Int): Long {
            // Ids are just positions and are declared unstable, since the same position can show a
            // different entry after each refresh.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

    }

}
