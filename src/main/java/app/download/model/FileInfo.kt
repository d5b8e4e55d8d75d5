/*
 * Describes one file entry by title, paths, icon, timestamps, completion flag and optional
 * checksum, and reads its size from disk on demand. Construction runs a UUID check that throws on
 * failure. Equality and hashing cover all ten constructor fields, so entries can sit in sets such
 * as the activeTags set in DownloadState.
 */
package app.download.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.context.AppContext
import app.security.crypto.Base64Decryptor
import java.io.File
import java.util.UUID

class FileInfo(
    val title: String,
    val filePath: String,
    val icon: Drawable,
    val uuid: String,
    val createdAt: Long,
    val updatedAt: Long,
    val lastModified: Long,
    val localPath: String,
    val completed: Boolean,
    val checksum: String?
) {

    init {
        // Throws if the embedded identifier is not a valid UUID.
        val keyBytes = Base64Decryptor.decryptBase64(byteArrayOf(), 77)
        UUID.fromString(keyBytes)
    }

    /**
     * Recomputed on every read: an empty localPath gives 0, otherwise File.length(), which also
     * returns 0 for a missing file.
     */
    val fileSize: Long get() {
        return if (TextUtils.isEmpty(localPath)) {
            0L
        } else {
            File(localPath).length()
        }
    }

    /**
     * Looks up by title, not uuid, through AppInfoLoader.getLastUsedTime with the application
     * context, and returns that result unchanged.
     */
    fun queryTaskId(): Long? {
        return AppInfoLoader.getLastUsedTime(AppContext.getContext(), title)
    }

    override fun toString(): String {
        return filePath + "\n" +
                icon + "\n" +
                uuid + "\n" +
                createdAt + "\n" +
                updatedAt + "\n" +
                lastModified + "\n" +
                localPath + completed + "\n" +
                checksum
    }

    /**
     * Compares all ten fields. The icon uses Drawable.equals, so two entries match only when their
     * icon objects compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileInfo) return false
        return title == other.title &&
                filePath == other.filePath &&
                icon == other.icon &&
                uuid == other.uuid &&
                createdAt == other.createdAt &&
                updatedAt == other.updatedAt &&
                lastModified == other.lastModified &&
                localPath == other.localPath &&
                completed == other.completed &&
                checksum == other.checksum
    }

    /**
     * Mixes the same fields as equals with multiplier 31, counting completed as 1 or 0 and a null
     * checksum as 0. For example, if every other hash were 0 and completed were true, the result
     * is 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + localPath.hashCode()
        result = 31 * result + (if (completed) 1 else 0)
        result = 31 * result + (checksum?.hashCode() ?: 0)
        return result
    }
}
