/*
 * Reads and writes whole text files at a path and logs through DirectoryKey. readText first checks
 * that the path exists, either directly, through FileHelper.toFile, or on API 29+ by opening the
 * path as a content Uri. It then reads the file's bytes into a String, and returns null for an
 * empty path, a missing file or a read failure. writeText creates any missing parent directories
 * and the file, then overwrites it with the UTF-8 bytes of the text, returning false on an empty
 * path or a write exception.
 */
package app.storage.files

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

object TextFiles {
    private val TEXT_ENCODING: String = Base64Decryptor.decryptBase64(ByteArray(0), 2)

    @JvmStatic
    fun readText(storagePath: String): String? {
        DirectoryKey.debug(
            Base64Decryptor.decryptBase64(ByteArray(0), 158),
            Base64Decryptor.decryptBase64(ByteArray(0), 81) + storagePath
        )
        // An empty path is rejected before any File is built.
        if (storagePath.isEmpty()) {
            DirectoryKey.error(
                StringDecoder.decode(ByteArray(0), 61),
                StringDecoder.decode(ByteArray(0), 52)
            )
            return null
        }
        val file = File(storagePath)
        val app: Context = AppContextHolder.getContext()
        // Each branch below assigns exists exactly once; the fallback checks run only when
        // File.exists() is false.
        val exists: Boolean
        if (!file.exists()) {
            val absolutePath = file.absolutePath
            val selectedDocFile = FileHelper.toFile(absolutePath)
            // A null result from FileHelper.toFile counts as missing.
            if (selectedDocFile == null) {
                exists = false
            } else if (selectedDocFile.exists()) {
                exists = true
            } else if (Build.VERSION.SDK_INT >= 29) {
                var excFile: AssetFileDescriptor? = null
                try {
                    val uri = Uri.parse(absolutePath)
                    excFile = app.contentResolver
                        .openAssetFileDescriptor(uri, Base64Decryptor.decryptBase64(ByteArray(0), 226))
                } catch (ex: FileNotFoundException) {
                    // an unopenable uri counts as missing
                }
                if (excFile == null) {
                    exists = false
                } else {
                    // The descriptor is closed at once because only whether it opened matters.
                    try {
                        excFile.close()
                    } catch (ex: IOException) {
                        // the uri was opened, so it exists anyway
                    }
                    exists = true
                }
            } else {
                exists = false
            }
        } else {
            exists = true
        }
        if (!exists) {
            DirectoryKey.error(
                StringDecoder.decode(ByteArray(0), 192),
                Base64Decryptor.decryptBase64(ByteArray(0), 195)
            )
            return null
        }
        var fin: FileInputStream? = null
        var currentContent: String? = null
        try {
            fin = FileInputStream(file)
            // The buffer is sized from available() and filled by a single read call, then decoded
            // with the charset named by the decoded string.
            val buffer = ByteArray(fin.available())
            fin.read(buffer)
            currentContent = String(buffer, Charset.forName(Base64Decryptor.decryptBase64(ByteArray(0), 11)))
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        } finally {
            // The stream is closed on every path, and close errors are only printed.
            try {
                fin?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return currentContent
    }

    @JvmStatic
    fun writeText(storagePath: String, textContent: String): Boolean {
        DirectoryKey.debug(
            StringDecoder.decode(ByteArray(0), 58),
            Base64Decryptor.decryptBase64(ByteArray(0), 209) + storagePath
        )
        if (storagePath.isEmpty()) {
            DirectoryKey.error(
                StringDecoder.decode(ByteArray(0), 37),
                Base64Decryptor.decryptBase64(ByteArray(0), 2)
            )
            return false
        }
        val file = File(storagePath)
        // Parents are created first so createNewFile has a directory to create the file in; the
        // result of mkdirs is not checked.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        var fin: FileOutputStream? = null
        try {
            // Passing false for append truncates the file, so the old content is fully replaced.
            fin = FileOutputStream(file, false)
            fin.write(textContent.toByteArray(Charsets.UTF_8))
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A write error returns false, and the finally block still closes the stream.
            return false
        } finally {
            try {
                fin?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return true
    }
}
