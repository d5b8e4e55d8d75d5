/*
 * Shows a popup list of NamedFlagRecord sort options, with each row drawn by SortItemBinder. The
 * constructor inflates the content and hooks a vertical RecyclerView to the adapter. It also sets
 * a fixed width and makes the window focusable and dismissible by outside touches. Callers fill
 * adapter.items, and row clicks go to a SortItemClickListener that receives this window.
 */
package com.vellafen.module.widget

import app.di.component.AppComponentHolder
import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.cleanup.module.R
import app.cleanup.module.databinding.SortItemBinding
import app.context.AppContext
import app.sort.model.NamedFlagRecord
import app.sort.popup.DismissOnTouchListener
import app.sort.popup.SortItemClickListener
import app.ui.binding2.BaseBindingAdapter
import androidx.core.content.res.ResourcesCompat as ooOoo0

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SortPopWindow(val context: Context) : PopupWindow(context) {
    val adapter = CleanAdapter()
    private var recyclerView: RecyclerView? = null
    var sortKey: String = ""

    init {

        val inflate = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        this.recyclerView = inflate.findViewById<RecyclerView?>(R.id.recycle_view)
        val sortItemBinder = SortItemBinder()
        sortItemBinder.itemClickListener = SortItemClickListener(this)
        this.adapter.register(NamedFlagRecord::class.java, sortItemBinder)
        // If the layout has no recycle_view, list setup is skipped but the content view is still
        // set.
        recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        contentView = inflate

        val resources = AppComponentHolder.baseAppComponent.context().resources

        // Converts 136dp to pixels, rounded to nearest: at density 2.75, 136 × 2.75 + 0.5 = 374.5,
        // which truncates to 374 px.
        width = (resources.displayMetrics.density * 136.0f + 0.5f).toInt()
        // 给窗口设置一个透明背景
        setBackgroundDrawable(ColorDrawable())
        // 外部可以点击
        isOutsideTouchable = true
        // 点中外部区域，自动关闭窗口
        isFocusable = true
        setTouchInterceptor(DismissOnTouchListener(this))
    }


    class SortItemBinder : BaseBindingAdapter<NamedFlagRecord>() {
        override fun onCreateViewHolder(itemInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            // Parent is passed only for layout params; the RecyclerView attaches the view itself.
            val itemView = itemInflater.inflate(R.layout.cleanup_sort_item, parent, false)
            return SortItemHolder(itemView)
        }

        inner class SortItemHolder(itemView: View) : BindingViewHolder<NamedFlagRecord>(itemView) {

            init {
                // The listener is read on each click, so one assigned after the holder was created
                // still applies.
                itemView.setOnClickListener {
                    val listener = itemClickListener
                    if (listener != null) {
                        // layoutPosition indexes the owning adapter's current items, so the record
                        // passed on matches what is on screen.
                        val position = this@SortItemHolder.layoutPosition
                        val data = this@SortItemBinder.adapter.items[position] as NamedFlagRecord
                        listener.onItemClick(it, position, data)
                    }
                }
            }

            override fun bind(itemData: NamedFlagRecord) {
                val data = itemData as NamedFlagRecord
                (binding as SortItemBinding).textView.text = data.label
                val resources = AppContext.getResources2()
                // A visible record gets the highlight color with its image shown. Otherwise the
                // image is INVISIBLE, which keeps its space so the label does not shift between
                // states.
                if (data.visible) {
                    (binding as SortItemBinding).textView.setTextColor(ooOoo0.getColor(resources, R.color.cleanup_junk_health, null))
                    (binding as SortItemBinding).imageView.visibility = View.VISIBLE
                } else {
                    (binding as SortItemBinding).textView.setTextColor(ooOoo0.getColor(resources, R.color.cleanup_subtitle, null))
                    (binding as SortItemBinding).imageView.visibility = View.INVISIBLE
                }
            }

        }
    }
}
