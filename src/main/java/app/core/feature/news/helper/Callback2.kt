/*
 * Registers a row binder for ShareContent items with the given store, then hands that binder a
 * share listener. attachCategory must run first: attachShareListener finds the binder through the
 * store's registered types and sets nothing when none is there. Each bound row shows the item's
 * title and, on a tap, passes the activity and the item to whatever listener the binder holds at
 * that moment.
 */
package app.core.feature.news.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.news.R
import com.drakeet.multitype.ItemViewBinder
import o00oo00O.oooO000.oO0oOO0.oo000000.ooOoo0.oooO000
import sdk.share.model.ShareContent
import sdk.share.model.ShareListener

/** Sets up the rows of a news list: each news shows its title; a click on it is told to the list's listener. */
object Callback2 {

    fun attachCategory(activity: Activity, store: oooO000, category: String) {
        store.register(ShareContent::class.java, NewsRowBinder(activity))
    }

    fun attachShareListener(activity: Activity, store: oooO000, listener: ShareListener?) {
        // firstIndexOf gives -1 when ShareContent has no registered type, and the as? cast yields
        // null for a delegate of another class; in both cases nothing is set.
        val index = store.types.firstIndexOf(ShareContent::class.java)
        if (index >= 0) {
            (store.types.getType<ShareContent>(index).delegate as? NewsRowBinder)?.shareListener = listener
        }
    }

    class NewsRowBinder(val activity: Activity) : ItemViewBinder<ShareContent, NewsRowBinder.Holder>() {

        /**
         * Read when the row is tapped, not when it is bound, so rows bound before the listener was
         * attached still use it. A null value makes taps do nothing.
         */
        var shareListener: ShareListener? = null

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
            Holder(inflater.inflate(R.layout.news_item_hot_news, parent, false))

        override fun onBindViewHolder(holder: Holder, item: ShareContent) {
            holder.titleView.text = item.title
            holder.itemView.setOnClickListener {
                shareListener?.onShareStart(activity, item)
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.news_title)
        }
    }
}
