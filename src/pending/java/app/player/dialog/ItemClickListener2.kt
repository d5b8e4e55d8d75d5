/*
 * Item click handler that logs the item's title and dismisses the dialog reached through `this$0`.
 * It forwards the click only for items with a non-empty description.
 */
package app.player.dialog

import android.view.View
import app.model.tag.TagInfo
import app.security.crypto.StringDecoder
import app.drawing.shape.storage.EventReporter
import app.core.base.ui.BaseListAdapter

class ItemClickListener2(private val `this$0`: WaitAdLoadEndLambda) : BaseListAdapter.OnItemClickListener<TagInfo> {
    override fun onItemClick(itemView: View, position: Int, data: TagInfo) {
        EventReporter.logEvent(StringDecoder.decrypt(ByteArray(0), 142) + data.title)
        `this$0`.`this$0`.dismiss()
        // Items with an empty description stop here, after the dialog has already been dismissed.
        if (data.description.length > 0) {
            `this$0`.`this$0`.listener?.onItemClick(itemView, position, data)
        }
    }
}
