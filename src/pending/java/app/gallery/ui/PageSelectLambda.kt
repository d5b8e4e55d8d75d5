/*
 * Maps a position to the activity's tag at that index and passes it to selectTag; p1 must lie
 * within tags.
 */
package app.gallery.ui

import app.model.tag.TagRecord
import app.textcallback.GalleryActivity

/**
 * 按位置选择标签的回调
 * 功能：取出对应位置的标签并交给Activity处理
 */
class PageSelectLambda(private val this0: GalleryActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val entity: TagRecord = this0.tags[p1]
        GalleryActivity.selectTag(this0, entity)
    }
}
