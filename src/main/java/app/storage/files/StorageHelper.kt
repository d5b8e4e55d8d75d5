/*
 * Classifies file names by case-insensitive suffix, builds paths under external storage, and
 * deletes files or directory trees. The suffixes and path segments all come from StringDecoder and
 * Base64Decryptor on each call. An empty string stands for no path: getExternalPath returns it
 * when storage is not in the expected state, and getStoragePath passes it on. For delete, an empty
 * or null string means there is nothing to delete, and it returns false.
 */
package app.storage.files

import android.os.Environment
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as EncodedStringBuilder
import app.security.crypto.StringDecoder
import java.io.File

object StorageHelper {

    fun isImageFile(fileName: String): Boolean {
        // The third argument true makes each endsWith ignore case. The first check uses the same
        // arguments as the first check in isVideoFile, so a name ending in that suffix counts as
        // both.
        return fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 4), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 60), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 132), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 255), true)
    }

    fun isVideoFile(fileName: String): Boolean {
        return fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 4), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 165), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 147), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 57), true)
    }

    fun isMediaFile(fileName: String): Boolean {
        return fileName.endsWith(StringDecoder.decode(byteArrayOf(), 8), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 184), true)
                || fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 124), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 213), true)
                || fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 222), true)
                || fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 45), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 119), true)
                || fileName.endsWith(StringDecoder.decode(byteArrayOf(), 118), true)
                || fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 40), true)
    }

    fun isPdfFile(fileName: String): Boolean {
        return fileName.endsWith(StringDecoder.decode(byteArrayOf(), 233), true)
    }

    fun isZipFile(fileName: String): Boolean {
        return fileName.endsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 238), true)
    }

    fun getExternalPath(): String {
        // The root directory is returned only when the storage state equals the decoded value. Any
        // other state yields an empty string.
        return if (Environment.getExternalStorageState() == Base64Decryptor.decryptBase64(byteArrayOf(), 146)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    fun getStoragePath(): String {
        val externalPath = getExternalPath()
        return if (externalPath.isNotEmpty()) {
            // With an external root of /sdcard, this yields /sdcard, a separator, the decoded
            // segment and another separator, followed by whatever appendAndBuild adds last.
            val builder = EncodedStringBuilder.newBuilder(externalPath).append(File.separatorChar)
                .append(StringDecoder.decode(byteArrayOf(), 247)).append(File.separatorChar)
            EncodedStringBuilder.appendAndBuild(byteArrayOf(), 168, builder)
        } else {
            ""
        }
    }

    fun getAppPath(path: String): String {
        // Unlike getStoragePath, this does not start from the external root. The caller's path
        // sits between two separators after two decoded segments.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 153)).append(File.separatorChar)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 149)).append(File.separatorChar).append(path).append(File.separatorChar)
        return EncodedStringBuilder.appendAndBuild(byteArrayOf(), 112, builder)
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // Directories go to deleteRecursively. Otherwise a missing path counts as deleted, and an
        // existing entry that is not a plain file returns false.
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else !file.exists() || file.isFile && file.delete()
    }

    /**
     * Deletes children first because File.delete fails on a non-empty directory. It stops at the
     * first failure, and anything already removed stays deleted.
     */
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val listFiles = file.listFiles()
        // listFiles returns null when the directory cannot be read. In that case the loop is
        // skipped and the final delete decides the result.
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (file2 in listFiles) {
                if (file2.isFile) {
                    if (!file2.delete()) {
                        return false
                    }
                } else if (file2.isDirectory && !deleteRecursively(file2)) {
                    return false
                }
            }
        }
        return file.delete()
    }

    fun toFileOrNull(path: String?): File? {
        // Null and empty strings both give null, so delete on such a string returns false.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    fun delete(file: String?): Boolean {
        return delete(toFileOrNull(file))
    }

}
