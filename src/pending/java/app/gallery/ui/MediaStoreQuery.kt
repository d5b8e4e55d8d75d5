/*
 * Reads media rows from content providers into lists of TagRecord. queryMedia takes its URI,
 * projection and row reading from MediaStoreHelper, while queryMediaList uses the
 * VideoFileInserter URI with a fixed nine-column projection. Both optionally filter by one id and
 * keep only items that pass a pending/trashed test and have a positive size. Query errors are
 * logged and the list gathered so far is returned, and getInstance hands out one lazily created
 * shared instance.
 */
package app.gallery.ui

import android.content.Context
import android.util.Log
import app.model.tag.TagRecord
import app.media.store.MediaItemReader
import app.media.store.MediaStoreHelper
import app.media.store.VideoFileInserter
import app.media.store.VideoQuery
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class MediaStoreQuery {
    /**
     * queryMedia reads mediaRepository and queryMediaList reads albumRepository, each once at the
     * start of a call.
     */
    @JvmField
    var mediaRepository = MediaStoreHelper()

    @JvmField
    var albumRepository = VideoFileInserter()

    @JvmField
    var thumbnailRepository = MediaItemReader()

    @JvmField
    var folderRepository = VideoQuery()

    fun queryMedia(
        context: Context,
        albumId: String,
        pageIndex: Int,
        pageSize: Int
    ): List<TagRecord> {
        val helper = mediaRepository
        val list = ArrayList<TagRecord>()
        val uri = helper.contentUri()
        val projection = helper.projection()
        // Stays null in the unfiltered case, so the query is not narrowed by any selection.
        var selection: String? = null
        val selectionArgs: Array<String>?
        // Int.MIN_VALUE as album id means "no album filter"
        if (albumId != Int.MIN_VALUE.toString()) {
            selection = Base64Decryptor.decryptBase64(byteArrayOf(), 225)
            selectionArgs = arrayOf(albumId)
        } else {
            selectionArgs = null
        }
        val sortOrder = Base64Decryptor.decryptBase64(byteArrayOf(), 254)
        try {
            val cursor = context.applicationContext.contentResolver
                .query(uri, projection, selection, selectionArgs, sortOrder)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val item = helper.readItem(context, cursor)
                    // A row is kept when readItem returns non-null, the item is not both pending
                    // and trashed, and its size is above zero; for example, a pending, untrashed
                    // item of size 10 is kept, while the same item with size 0 is dropped.
                    if (item != null && (!item.isPending() || !item.isTrashed()) && item.size > 0L) {
                        list.add(item)
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            // Any exception is only logged, so callers get the rows collected before the failure
            // rather than an error.
            Log.d(
                ooO0o0oO.oo000oo0(byteArrayOf(), 225),
                Base64Decryptor.decryptBase64(byteArrayOf(), 134) + e.message
            )
        }
        return list
    }

    fun queryMediaList(
        context: Context,
        folderId: String,
        pageIndex: Int,
        pageSize: Int
    ): Any {
        val inserter = albumRepository
        val list = ArrayList<TagRecord>()
        val contentResolver = context.applicationContext.contentResolver
        val selection: String?
        val selectionArgs: Array<String>?
        // Int.MIN_VALUE as folder id means "no folder filter"
        if (folderId != Int.MIN_VALUE.toString()) {
            selection = ooO0o0oO.oo000oo0(byteArrayOf(), 62)
            selectionArgs = arrayOf(folderId)
        } else {
            selection = null
            selectionArgs = null
        }
        // The projection is built from these nine column names, in this order.
        val columns = ArrayList<String>()
        columns.add(ooO0o0oO.oo000oo0(byteArrayOf(), 248))
        columns.add(Base64Decryptor.decryptBase64(byteArrayOf(), 225))
        columns.add(Base64Decryptor.decryptBase64(byteArrayOf(), 30))
        columns.add(ooO0o0oO.oo000oo0(byteArrayOf(), 140))
        columns.add(ooO0o0oO.oo000oo0(byteArrayOf(), 175))
        columns.add(Base64Decryptor.decryptBase64(byteArrayOf(), 224))
        columns.add(ooO0o0oO.oo000oo0(byteArrayOf(), 124))
        columns.add(ooO0o0oO.oo000oo0(byteArrayOf(), 21))
        columns.add(Base64Decryptor.decryptBase64(byteArrayOf(), 245))
        val projection = columns.toTypedArray()
        val sortOrder = Base64Decryptor.decryptBase64(byteArrayOf(), 21)
        val uri = inserter.contentUri()
        try {
            // A null cursor returns the empty list at once.
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
                ?: return list
            // use closes the cursor when the block ends, including when an exception is thrown.
            cursor.use {
                cursor.moveToFirst()
                do {
                    val item = inserter.readItem(context, cursor)
                    // Only items that are pending or trashed and have a positive size are kept.
                    if ((item.isPending() || item.isTrashed()) && item.size > 0L) {
                        list.add(item)
                    }
                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(
                ooO0o0oO.oo000oo0(byteArrayOf(), 78),
                Base64Decryptor.decryptBase64(byteArrayOf(), 63) + e.message
            )
        }
        return list
    }

    companion object {
        /**
         * Created on the first getInstance call; NONE mode does no synchronization on that first
         * access.
         */
        private val lazyQueryHelper by lazy(LazyThreadSafetyMode.NONE) { MediaStoreQuery() }

        init {
            // Decoded once when the class is loaded; the result is not used.
            ooO0o0oO.oo000oo0(byteArrayOf(), 74)
        }

        /**
         * Returns the same lazily created instance on every call.
         */
        fun getInstance(): MediaStoreQuery {
            return lazyQueryHelper
        }
    }
}
