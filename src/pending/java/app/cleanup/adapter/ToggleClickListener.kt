package app.cleanup.adapter

import android.view.View
import app.cleanup.model.CleanupGroup

class ToggleClickListener(
    private val viewHolder: CleanupGroupDelegate.GroupViewHolder,
    private val item: CleanupGroup,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.checked = !item.checked
        viewHolder.delegate.onCheckedChange.invoke(
            item.checked,
            viewHolder.delegate.getData()[viewHolder.layoutPosition] as CleanupGroup,
            viewHolder.layoutPosition
        )
    }
}
