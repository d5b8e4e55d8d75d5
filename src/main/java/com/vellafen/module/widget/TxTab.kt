/*
 * A tab view that inflates a name label and an expand arrow into itself and owns a sort popup
 * window. setupWithTabLayout stores the tab data, shows its title and hands its items to the
 * popup's adapter. showSortPopup drops the popup below the tab and switches the arrow to its
 * upward image. The popup's dismiss listener is given this tab once, at construction.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.di.component.AppComponentHolder
import app.sort.model.NamedFlagRecord
import app.sort.popup.TabDismissListener
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 *  描述:清理tab
 */
class TxTab(context: Context) : LinearLayout(context) {
    var tabData: TabData? = null
    var tabNameView: TextView? = null
    var expandIcon: ImageView? = null
    var sortPopWindow: SortPopWindow? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToRoot true adds the inflated views straight into this
        // LinearLayout, so root is the tab itself.
        val root = inflater.inflate(R.layout.cleanup_tabs,this,true)
        tabNameView = root.findViewById(R.id.tab_name)
        expandIcon = root.findViewById(R.id.expand_icon)
        sortPopWindow = SortPopWindow(context)
        sortPopWindow?.setOnDismissListener(TabDismissListener(this))
    }


    /**
     * A null argument clears the title text but leaves the popup's previous items in place,
     * because the let block is skipped.
     */
    fun setupWithTabLayout(tabData: TabData?) {
        this.tabData = tabData
        tabNameView?.text = tabData?.title
        this.tabData?.let {
                tab ->
            val items = tab.items
            sortPopWindow?.adapter?.items = items
            // The whole list is replaced, so the adapter is told to redraw everything.
            sortPopWindow?.adapter?.notifyDataSetChanged()
        }
    }

    fun showSortPopup(){
        // The vertical offset is 18 times the returned density, plus 0.5 before truncation to
        // round it; with density 2.0 that gives 36.5, so 36 pixels.
        sortPopWindow?.showAsDropDown(this,0,(StringDecoder.getDisplayMetrics(byteArrayOf(),172,AppComponentHolder.baseAppComponent.getContext().resources).density*18f+0.5f).toInt())
        expandIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }


    class TabData constructor(
        var title: String,
        var items: List<NamedFlagRecord>
    ){

        /**
         * Equality is by title and items, so two separate instances with the same content are
         * equal, matching hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other){
                return true
            }
            return other is TabData && title == other.title && items == other.items
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(KeyedByteDecoder.decode(byteArrayOf(), 169)).append(title)
                .append(KeyedByteDecoder.decode(byteArrayOf(), 204)).append(items)
            return StringDecoder.finishBuilder(byteArrayOf(4), 45, builder)
        }
    }

}
