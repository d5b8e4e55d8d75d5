package app.drawing.common.junk.scanner.impl

import android.database.Cursor
import android.provider.MediaStore
import app.di.component.AppComponentHolder
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.scan.task.ScanTask
import app.storage.files.StorageHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * Scan step for the device's audio files: reads MediaStore.Audio and reports them as one group
 * (the group's timestamp is the total size, each child carries its file's size and path).
 */
class VoiceScanner : ScanTask() {

    override fun execute(consumer: Consumer<MenuItem>): Boolean {
        var cursor: Cursor? = null
        val children = ArrayList<MediaItem>()
        var totalSize = 0L
        try {
            cursor = AppComponentHolder.getAppComponent().context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE
                ),
                null,
                null,
                null
            ) ?: return false

            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

            while (cursor.moveToNext()) {
                val name = cursor.getString(nameColumn) ?: ""
                val path = cursor.getString(pathColumn) ?: ""
                val size = cursor.getLong(sizeColumn)
                // files of no size are left out
                if (size <= 0) continue
                children.add(MediaItem(name, size = size, path = path))
                totalSize += size
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        if (children.isNotEmpty()) {
            consumer.accept(MenuItem(1, timestamp = totalSize, children = children))
        }
        return true
    }

    override fun release() {}

    override fun validate(item: MenuItem): Boolean {
        // delete the files of every child of the group
        return try {
            item.children?.forEach { file ->
                StorageHelper.delete(file.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
