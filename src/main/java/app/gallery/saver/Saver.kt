package app.gallery.saver

import android.content.Context
import android.os.Environment
import app.storage.files.FileUtils
import java.io.File

object Saver {

    /**
     * Where a media file is kept while it is in the recycle bin: the app's own pictures folder,
     * under the file's name. Null when that folder can't be had.
     */
    fun saveImageToMediaPath(context: Context, path: String): String? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        if (!dir.exists() && !dir.mkdirs()) {
            return null
        }
        return File(dir, FileUtils.getFileName(path)).absolutePath
    }
}
