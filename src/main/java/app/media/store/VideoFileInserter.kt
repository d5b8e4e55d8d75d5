/*
 * Copies a file into a folder under the DCIM path, registers the copy as a video row in
 * MediaStore, then asks the media scanner to scan it. insertVideoFile takes its collection from
 * getVideoUri and fills the row with the name, three identical timestamps, the absolute path and
 * the size. readVideoItem goes the other way and maps one cursor row of eight columns into a
 * TagRecord.
 */
package app.media.store

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.model.tag.TagRecord
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.storage.files.FileUtils
import java.io.File

open class VideoFileInserter {

    companion object {
        /**
         * Runs one decode call when the companion is first initialized and discards the result.
         */
        init {
            Base64Decryptor.decryptBase64(ByteArray(0), 224)
        }
    }

    fun getVideoUri(): Uri {
        // From Android 10 the URI comes from getContentUri for a named volume; older releases use
        // the fixed external video URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(
                StringDecoder.decrypt(ByteArray(0), 182)
            )
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    }

    /**
     * Returns true whenever it completes without throwing; a null URI from insert is only logged.
     */
    open fun insertVideoFile(context: Context, fileName: String): Boolean {
        val contentResolver = context.contentResolver

        val file = File(
            FileUtils.dcimPath +
                    StringDecoder.decrypt(ByteArray(0), 161) +
                    FileUtils.getFileName(fileName)
        )
        val path = file.absolutePath
        // The copy runs before ContentValues are built, so file.length() below reads the copied
        // file's size.
        FileUtils.copyFile(fileName, path)

        // A single millisecond timestamp feeds all three time columns, so they match exactly.
        val timestamp = System.currentTimeMillis()

        val contentValues = ContentValues()
        contentValues.put(
            StringDecoder.decrypt(ByteArray(0), 202),
            file.name
        )
        contentValues.put(
            Base64Decryptor.decryptBase64(ByteArray(0), 48),
            file.name
        )
        contentValues.put(
            StringDecoder.decrypt(ByteArray(0), 87),
            StringDecoder.decrypt(ByteArray(0), 103)
        )
        contentValues.put(
            Base64Decryptor.decryptBase64(ByteArray(0), 244),
            timestamp
        )
        contentValues.put(
            Base64Decryptor.decryptBase64(ByteArray(0), 185),
            timestamp
        )
        contentValues.put(
            StringDecoder.decrypt(ByteArray(0), 224),
            timestamp
        )
        contentValues.put(
            StringDecoder.decrypt(ByteArray(0), 155),
            file.absolutePath
        )
        contentValues.put(
            Base64Decryptor.decryptBase64(ByteArray(0), 63),
            file.length()
        )

        // insert can return null when the provider rejects the row; the result is used only in the
        // log line.
        val insertedId = contentResolver.insert(getVideoUri(), contentValues)

        Log.d(
            StringDecoder.decrypt(ByteArray(0), 171),
            StringDecoder.decrypt(ByteArray(0), 114) + insertedId
        )

        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.path),
            arrayOf<String>(),
            EmptyScanListener
        )
        return true
    }

    open fun readVideoItem(context: Context, cursor: Cursor): TagRecord {
        val videoId = cursor.getLong(
            cursor.getColumnIndex(
                StringDecoder.decrypt(ByteArray(0), 158)
            )
        )
        val videoTitle = cursor.getString(
            cursor.getColumnIndex(
                StringDecoder.decrypt(ByteArray(0), 139)
            )
        )
        val poster = cursor.getString(
            cursor.getColumnIndex(
                StringDecoder.decrypt(ByteArray(0), 83)
            )
        )
        val duration = cursor.getString(
            cursor.getColumnIndex(
                StringDecoder.decrypt(ByteArray(0), 89)
            )
        )
        val path = cursor.getString(
            cursor.getColumnIndex(
                Base64Decryptor.decryptBase64(ByteArray(0), 37)
            )
        )
        val mimeType = cursor.getString(
            cursor.getColumnIndex(
                StringDecoder.decrypt(ByteArray(0), 93)
            )
        )
        val dateCreated = cursor.getLong(
            cursor.getColumnIndex(
                Base64Decryptor.decryptBase64(ByteArray(0), 236)
            )
        )
        val size = cursor.getLong(
            cursor.getColumnIndex(
                StringDecoder.decrypt(ByteArray(0), 17)
            )
        )
        // Arguments go in the order id, title, poster, dateCreated, mimeType, size, duration,
        // path, not in the order they were read; poster, duration and path are all strings, so
        // swapping them would compile but mix the fields up.
        return TagRecord(
            videoId, videoTitle, poster, dateCreated, mimeType,
            size, duration, path
        )
    }
}
