/*
 * Runs one scan over the scanner's junkFiles, adding each reported item to a single group, adding
 * the item's timestamp to the group's timestamp and reporting code 101 per item and 102 at the
 * end. running is set first and read before each entry, so clearing it elsewhere skips the rest.
 */
package app.junk.clean

import android.util.Log
import app.media.download.AudioSettings
import app.media.download.MenuSection as GroupHeader
import app.media.download.ProgressCallback
import app.security.crypto.StringDecoder

internal fun scanPackages(scanner: JunkCleaner, callback: ProgressCallback<Int, Any?, GroupHeader>?) {
    scanner.running.set(true)

    val group = GroupHeader(timestamp = 0L, items = ArrayList())
    val folderIndex = AudioSettings(106, group)

    // With no entries the method returns here, so the final 102 callback and the queue update
    // never happen.
    if (scanner.junkFiles == null || scanner.junkFiles.isEmpty()) {
        Log.d(
            StringDecoder.decode(byteArrayOf(), 192),
            StringDecoder.decode(byteArrayOf(), 164)
        )
        return
    }

    for (entry in scanner.junkFiles) {
        if (scanner.running.get()) {
            entry.execute { item ->
                val items = group.items as? MutableList<app.media.download.MenuItem>
                if (items != null) {
                    items.add(item)
                }
                group.timestamp = (group.timestamp + item.timestamp)
                callback?.onProgress(
                    101,
                    item,
                    group
                )
            }
        }
    }

    callback?.onProgress(102, null, group)

    // The AudioSettings built at the start is queued only when the queue has no current task.
    if (scanner.taskQueue.getCurrent() == null) {
        scanner.taskQueue.update(folderIndex)
    }
}
