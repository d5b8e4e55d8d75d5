/*
 * Helpers that hash a key to a hex string, delete files or whole directory trees, and pick a cache
 * directory. The String overload of delete turns the path into a File through toFile and passes it
 * to the File overload. That overload sends directories to deleteRecursively and handles plain
 * files itself. hashHex and getCacheDirectory stand alone, and the object keeps no shared state.
 */
package app.storage.files

import android.content.Context
import common.res.ResourceConstants
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 文件的一些工具方法
 *
 */
internal object FileHelper {

    /**
     * 计算字符串的摘要并转成十六进制字符串，失败时返回原字符串
     *
     * @param key 原字符串
     * @return [String]
     */
    fun hashHex(key: String): String {
        var tempKey = key
        // An empty key is returned as it is, without hashing.
        if (tempKey.isEmpty()) return tempKey
        try {
            // The digest algorithm name comes from KeyedByteDecoder.decode, and the key is hashed
            // as its UTF-8 bytes, which is the default charset of Kotlin's toByteArray.
            val digest = MessageDigest.getInstance(KeyedByteDecoder.decode(byteArrayOf(), 204)).digest(tempKey.toByteArray())
            val sb = StringBuffer()
            digest.forEach {
                val table = ResourceConstants.TABLE
                // Masking with 0xff turns a negative byte into 0..255 before hex conversion, so
                // byte -1 gives "ff" instead of a sign-extended value.
                var code = Integer.toHexString(0xff and it.toInt())
                // A one-digit hex form, such as "a" for byte 10, gets a decoded prefix in front of
                // it before being appended.
                if (code.length == 1) code = KeyedByteDecoder.decode(byteArrayOf(), 14) + code
                sb.append(code)
            }
            tempKey = sb.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // If any caught exception occurs, tempKey has not been reassigned yet, so the original key
        // is returned unchanged.
        return tempKey
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (null == file) return false
        // Directories go to deleteRecursively. Otherwise a missing path counts as success, and an
        // existing entry that is not a plain file returns false.
        return if (file.isDirectory) deleteRecursively(file)
        else !file.exists() || file.isFile && file.delete()
    }

    fun toFile(path: String?): File? {
        // A null or empty path yields null, which makes delete(path) return false.
        if (null != path && path.isNotEmpty()) return File(path)
        return null
    }

    fun deleteRecursively(directory: File): Boolean {
        // A missing directory counts as already deleted, while an existing non-directory is
        // rejected.
        if (!directory.exists()) return true
        if (!directory.isDirectory) return false
        // If listFiles returns null, only the directory itself is deleted. The first child that
        // fails stops the walk with false, and entries deleted before it stay deleted.
        directory.listFiles()?.let { list ->
            if (list.isNotEmpty()) for (item in list) {
                if (item.isFile) {
                    if (!item.delete()) return false
                } else {
                    if (item.isDirectory) {
                        if (!deleteRecursively(item)) return false
                    }
                }
            }
        }
        // This runs after the children are removed, because File.delete fails on a non-empty
        // directory.
        return directory.delete()
    }

    /**
     * 获取缓存目录
     * 优先取外部缓存目录，不可用时取App内部缓存目录
     *
     * @param context 上下文
     * @return [File] path dir
     */
    fun getCacheDirectory(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }
}
