/*
 * Carries a media entry's metadata: title, position index, progress, artist, album, size,
 * modification time, path, owning TagRecord, state, content Uri and MIME type. Every field is
 * mutable and has a default; state starts at -1 while the other Ints start at 0. equals and
 * hashCode cover all twelve fields, so two items match only when every field matches, and owner is
 * compared by TagRecord's equality. toString shows only title, index, progress, artist, album,
 * lastModified and path.
 */
package app.media.download

import android.net.Uri
import app.model.tag.TagRecord
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class MediaItem(var title: String = "",
                var index: Int = 0,
                var progress: Int = 0,
                var artist: String = "",
                var album: String = "",
                var size: Long = 0L,
                var lastModified: Long = 0L,
                var path: String = "",
                var owner: TagRecord? = null,
                var state: Int = -1,
                var contentUri: Uri? = null,
                var mimeType: String = "") {



  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true

    if (other !is MediaItem)
      return false


    // Stops at the first field that differs; two null owners or two null Uris count as equal.
    return title == other.title && index == other.index && progress == other.progress && artist == other.artist && album == other.album && size == other.size && lastModified == other.lastModified && path == other.path && owner == other.owner && state == other.state && contentUri == other.contentUri && mimeType == other.mimeType
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + index
    result = 31 * result + progress
    result = 31 * result + artist.hashCode()
    result = 31 * result + album.hashCode()
    result = 31 * result + size.hashCode()
    result = 31 * result + lastModified.hashCode()
    result = 31 * result + path.hashCode()
    // A null owner adds 0, so a null owner and an owner whose hash is 0 give the same hash, but
    // equals still tells them apart.
    result = 31 * result + (owner?.hashCode() ?: 0)
    result = 31 * result + state
    result = 31 * result + (contentUri?.hashCode() ?: 0)
    result = 31 * result + mimeType.hashCode()
    return result
  }

  override fun toString() = KeyedByteDecoder.StringDecoder(byteArrayOf(), 230) + title + KeyedByteDecoder.StringDecoder(byteArrayOf(), 220) + index + Base64Decryptor.decryptBase64(byteArrayOf(), 234) + progress + Base64Decryptor.decryptBase64(byteArrayOf(), 120) + artist + KeyedByteDecoder.StringDecoder(byteArrayOf(), 70) + album + Base64Decryptor.decryptBase64(byteArrayOf(), 188) + lastModified +
          KeyedByteDecoder.StringDecoder(byteArrayOf(), 182) + path
}
