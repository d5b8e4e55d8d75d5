/*
 * Turns the caller's current cursor row into a TagInfo by copying three string columns into key,
 * title and description. It then queries external image media with getProjection's columns, binds
 * the row's key as the only selection argument, and stores the match count as version. The
 * caller's cursor is read at its current position and is neither moved nor closed.
 */
package app.media.store

import android.content.Context
import android.database.Cursor
import app.model.tag.TagInfo
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as SpanHelper

class MediaItemReader {

    fun getProjection(): Array<String> {
        return arrayOf(
            StringDecoder.decrypt(ByteArray(0), 170),
            StringDecoder.decrypt(ByteArray(0), 161),
            Base64Decryptor.decryptBase64(ByteArray(0), 143),
            StringDecoder.decrypt(ByteArray(0), 3)
        )
    }

    fun readMediaItem(context: Context, cursor: Cursor): TagInfo {
        val tagInfo = TagInfo()
        val videoKey = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decryptBase64(ByteArray(0), 230)))
        val videoTitle = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decryptBase64(ByteArray(0), 148)))
        val selectionPrefix = Base64Decryptor.decryptBase64(ByteArray(0), 208)
        val desc = cursor.getString(cursor.getColumnIndex(Base64Decryptor.decryptBase64(ByteArray(0), 83)))
        tagInfo.key = videoKey
        tagInfo.title = videoTitle
        tagInfo.description = desc
        val query = context.contentResolver.query(
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            getProjection(),
            SpanHelper.buildSelection(ByteArray(0), 82, SpanHelper.createBuilder(selectionPrefix)),
            arrayOf(videoKey),
            null
        )
        // If the resolver returns null, version keeps whatever TagInfo sets by default; otherwise
        // the finally block closes the count cursor even if count throws.
        if (query != null) {
            try {
                tagInfo.version = query.count
            } finally {
                query.close()
            }
        }
        return tagInfo
    }
}
