package app.storage.files

import android.os.Environment
import android.util.Log
import app.security.crypto.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.max

object FileUtils {
    /**
     * Copy content from FROM file to TO file
     *
     * @param fromFile From file
     * @param toFile   To file
     * @return true if copy successful or not
     */
    @JvmStatic
    fun copyFile(fromFile: String, toFile: String): Boolean {
        //start copy file
        var from_file: FileInputStream? = null
        var to_file: FileOutputStream? = null
        try {
            val file = File(fromFile)
            if (file.exists() && file.isFile && file.canRead()) {
                from_file = FileInputStream(fromFile)
                to_file = FileOutputStream(toFile)
                //read data
                val buffer = ByteArray(1024)
                var bytes_read: Int = 0
                while (-1 != from_file.read(buffer)
                        .also { bytes_read = it }
                ) {
                    to_file.write(buffer, 0, bytes_read)
                }
                from_file.close()
                to_file.flush()
                to_file.close()
                return true
            } else {
                return false
            }
        } catch (ex: Exception) {
            Log.d(
                StringDecoder.decode(
                    ByteArray(0),
                    213
                ), StringDecoder.decode(ByteArray(0), 106) + ex.message
            )
            return false
        }
    }
    @JvmStatic
    val dcimPath: String

        /**
         * Get DCIM folder path for Camera photos
         *
         * @return DCIM folder path
         */
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .absolutePath

    /**
     * Get full path to a file, return file name after last separate symbol. If the text has
     * no such symbol, then return text
     */
    @JvmStatic
    fun getFileName(path: String): String {
        val name = path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
        return name
    }
}
