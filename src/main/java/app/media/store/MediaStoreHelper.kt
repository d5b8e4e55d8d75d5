/*
 * Reads image rows from the platform MediaStore into TagRecord objects and adds copied images back
 * into it. queryItems builds a query from getProjection, getImageUri and a folder name, then
 * passes each cursor row through readMediaItem, which drops rows that fail its checks. insertImage
 * copies a file into a folder under FileUtils.dcimPath, inserts a row for it through the same URI,
 * and asks the media scanner to index it. Column names, selection, sort order and log text are
 * produced at run time by the two decoder classes.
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
import app.storage.files.FileUtils
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.StringDecoder as SpanHelper
import java.io.File

class MediaStoreHelper {
    /**
     * Returns null for rows that fail a check, so callers must handle null; the context argument
     * is not read here.
     */
    fun readMediaItem(context: Context, cursor: Cursor): TagRecord? {
        val mediaId = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decryptBase64(byteArrayOf(), 13)))
        var originalPath = cursor.getString(cursor.getColumnIndex(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 130)))
        // A row is rejected before the remaining columns are read if its path is null or empty,
        // its id is negative, or SpanHelper.isValidPath refuses the path.
        if (originalPath.isNullOrEmpty() || mediaId < 0 || !SpanHelper.isValidPath(originalPath)) {
            return null
        }
        val assetId = cursor.getLong(cursor.getColumnIndex(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 183)))
        val displayName = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decryptBase64(byteArrayOf(), 251)))
        val mimeType = cursor.getString(cursor.getColumnIndex(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 85)))
        val bucketName = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decryptBase64(byteArrayOf(), 95)))
        val source = cursor.getString(cursor.getColumnIndex(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 158)))
        val dateToken = cursor.getLong(cursor.getColumnIndex(Base64Decryptor.decryptBase64(byteArrayOf(), 144)))
        val width = cursor.getLong(cursor.getColumnIndex(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 108)))
        val height = cursor.getLong(cursor.getColumnIndex(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 255)))
        // Width and height act only as a filter: a zero in either drops the row, and neither value
        // is stored in the record.
        if (width == 0L || height == 0L) {
            return null
        }
        // The date column is multiplied by 1000, so a value of 1700 becomes 1700000 in the record.
        return TagRecord(assetId, displayName, originalPath, dateToken * 1000, source, mediaId, mimeType, bucketName)
    }

    /**
     * The folder name is the only selection argument; an exception during the query or iteration
     * is logged and the records gathered so far are returned.
     */
    fun queryItems(context: Context, folderName: String, offset: Int, limit: Int): List<TagRecord> {
        val records = ArrayList<TagRecord>()
        val resolver = context.contentResolver
        val selection = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 11)
        val selectionArgs = arrayOf(folderName)
        val sortOrder = Base64Decryptor.decryptBase64(byteArrayOf(), 53)
        val projection = getProjection()
        val uri = getImageUri()
        try {
            val cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder)
            // A null cursor yields an empty list.
            if (cursor == null) {
                return records
            }
            cursor.use {
                cursor.moveToFirst()
                do {
                    val data = readMediaItem(context, cursor)
                    // A row is kept only if it parsed, lacks a domain or a URL (or both), and has
                    // a positive timestamp.
                    if (data != null && (!data.hasDomain() || !data.hasUrl()) && data.timestamp > 0L) {
                        records.add(data)
                    }
                } while (cursor.moveToNext())
                // The enclosing use block also closes the cursor, so this check keeps a second
                // close from running.
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 208), Base64Decryptor.decryptBase64(byteArrayOf(), 127) + e.message)
        }
        return records
    }

    /**
     * Returns true once the copy, insert and scan calls have been made, without checking the
     * result of insert.
     */
    fun insertImage(context: Context, source: String): Boolean {
        val resolver = context.contentResolver
        // The target folder is FileUtils.dcimPath plus a decoded suffix, and the file keeps the
        // name returned by FileUtils.getFileName.
        val dcimPath = FileUtils.dcimPath + Base64Decryptor.decryptBase64(byteArrayOf(), 205)
        val targetFile = File(dcimPath + FileUtils.getFileName(source))
        val targetPath = targetFile.absolutePath
        FileUtils.copyFile(source, targetPath)
        // One millisecond timestamp is written to three columns so those fields agree for the new
        // row.
        val token = System.currentTimeMillis()
        val values = ContentValues()
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 168), targetFile.name)
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 32), targetFile.name)
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 144), KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 191))
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 130), token)
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 104), token)
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 52), token)
        values.put(Base64Decryptor.decryptBase64(byteArrayOf(), 183), 0)
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 250), targetFile.absolutePath)
        // Length is read after the copy, so it reflects the file as written to the target path.
        values.put(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 69), targetFile.length())
        resolver.insert(getImageUri(), values)
        MediaScannerConnection.scanFile(context, arrayOf(targetFile.path), arrayOf<String>(), ScanCompletionListener)
        return true
    }

    /**
     * Builds a new array of twelve decoded column names on each call; readMediaItem finds columns
     * by name, not by position.
     */
    fun getProjection(): Array<String> {
        val projection = ArrayList<String>()
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 219))
        projection.add(Base64Decryptor.decryptBase64(byteArrayOf(), 40))
        projection.add(Base64Decryptor.decryptBase64(byteArrayOf(), 211))
        projection.add(Base64Decryptor.decryptBase64(byteArrayOf(), 129))
        projection.add(Base64Decryptor.decryptBase64(byteArrayOf(), 57))
        projection.add(Base64Decryptor.decryptBase64(byteArrayOf(), 202))
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 49))
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 247))
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 69))
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 76))
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 56))
        projection.add(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 141))
        val array = projection.toTypedArray()
        return array
    }

    /**
     * On API level 29 and above the URI comes from getContentUri with a decoded volume name; older
     * versions use the external images URI.
     */
    fun getImageUri(): Uri {
        val sdkInt = Build.VERSION.SDK_INT
        val attTag = sdkInt >= 29
        if (attTag) {
            val table = KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 193)
            return MediaStore.Images.Media.getContentUri(table)
        }
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Stateless listener handed to scanFile; it ignores the scanned path and URI.
     */
    object ScanCompletionListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
        }
    }

    companion object {
        /**
         * Runs one decode when the companion object is initialized and discards the result.
         */
        init {
            KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 146)
        }
    }
}
