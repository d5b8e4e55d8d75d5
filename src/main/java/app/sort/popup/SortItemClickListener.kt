/*
 * Handles a tap on a sort option. It stores the option's label as the window's sortKey, marks only
 * rows with that label visible, runs the option's callback, refreshes the list and closes the
 * window.
 */
package app.sort.popup

import android.view.View
import app.sort.model.NamedFlagRecord
import app.core.base.ui.BaseListAdapter
import com.vellafen.module.widget.SortPopWindow

class SortItemClickListener(
        private val window: SortPopWindow
) : BaseListAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, data: Any) {
        val item = data as NamedFlagRecord
        window.sortKey = item.label

        for (model in window.adapter.items as Iterable<NamedFlagRecord>) {
            // All rows sharing the chosen label become visible.
            model.visible = window.sortKey == model.label
        }

        item.callback()
        window.adapter.notifyDataSetChanged()
        window.dismiss()
    }
}
