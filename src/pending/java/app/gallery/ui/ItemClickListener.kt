/*
 * Handles taps on tag list rows: a tap on the row already at the adapter's selected position is
 * ignored, while any other row reports a tracking event and asks the activity to select that
 * position.
 */
package app.gallery.ui

import android.view.View
import app.config.EventDispatcher
import app.core.base.ui.OnItemClickListener
import app.model.tag.TagRecord
import app.security.crypto.StringDecoder as TextDecryptor
import app.textcallback.GalleryActivity

/**
 * 列表项的点击事件监听器
 * 功能：点击与当前选中项不同的项时，切换选中位置
 */
class ItemClickListener(private val this0: GalleryActivity) : OnItemClickListener<TagRecord> {
    override fun onItemClick(
        itemView: View,
        position: Int,
        entity: TagRecord
    ) {
        if (GalleryActivity.getAdapter(this0).selectedPosition != position) {
            // 当前点击项与之前不同，上报事件
            EventDispatcher.track(TextDecryptor.decrypt(byteArrayOf(), 16))
            // 切换选中项
            GalleryActivity.selectPosition(this0, position)
        }
    }
}
