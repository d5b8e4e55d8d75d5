/*
 * Describes a stored file by id, name, size, MIME type, checksum and optional content Uri, and
 * compares and hashes it on all six fields. Id, name and size are fixed at construction, while
 * type, checksum and Uri can be reassigned later, which also changes the hash. toString puts a
 * decoder-produced label before each field value and passes the builder to a last decoder call
 * that returns the finished string.
 */
package app.media.download

import android.net.Uri
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder as KeyedByteDecoder

class FileRecord(val fileId: Long = 0L,
                 val fileName: String = "",
                 val fileSize: Long = 0L,
                 var mimeType: String = "",
                 var checksum: String = "",
                 var contentUri: Uri? = null) {


  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true

    if (other !is FileRecord)
      return false


    if (fileId != other.fileId)
      return false

    if (fileName != other.fileName)
      return false

    if (fileSize != other.fileSize)
      return false

    if (mimeType != other.mimeType)
      return false

    if (checksum != other.checksum)
      return false

    if (contentUri != other.contentUri)
      return false

    return true
  }

  override fun hashCode(): Int {
    // Folds, with a multiplier of 31, the same six fields that equals compares, so equal records
    // hash alike; a null Uri adds 0.
    var result = fileId.hashCode()
    result = 31 * result + fileName.hashCode()
    result = 31 * result + fileSize.hashCode()
    result = 31 * result + mimeType.hashCode()
    result = 31 * result + checksum.hashCode()
    result = 31 * result + (contentUri?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(Base64Decryptor.decryptBase64(byteArrayOf(), 3)).append(fileId)
        .append(KeyedByteDecoder.StringDecoder(byteArrayOf(), 134)).append(fileName)
        .append(Base64Decryptor.decryptBase64(byteArrayOf(), 79)).append(fileSize)
        .append(Base64Decryptor.decryptBase64(byteArrayOf(), 23)).append(mimeType)
        .append(Base64Decryptor.decryptBase64(byteArrayOf(), 14)).append(checksum)
        .append(Base64Decryptor.decryptBase64(byteArrayOf(), 75)).append(contentUri)
    return SpanHelper.appendAndBuild(byteArrayOf(86), 127, builder)
  }
}
