/*
 * Implements JunkCleaner.CleanCallback with an onCleaned that ignores both the total and the item
 * list.
 */
package app.clean.coroutine

import app.media.download.MediaItem
import app.junk.clean.JunkCleaner

/**
 * 清理回调的空实现
 */
class CleanProgressListener : JunkCleaner.CleanCallback {

    override fun onCleaned(total: Long, list: MutableList<MediaItem>?) {

    }
}
