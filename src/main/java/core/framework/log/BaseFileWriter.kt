package core.framework.log

import android.content.Context
import java.io.File

/**
 * The app's file log for one process: run() opens the log file named by the tag under the app's
 * files directory; [debug] says whether the app runs with debugging on.
 */
class BaseFileWriter(context: Context, val tag: String, val debug: Boolean) : Runnable {

    val file: File = File(File(context.filesDir, "log"), "$tag.log")

    override fun run() {
        file.parentFile?.mkdirs()
        if (!file.exists()) {
            file.createNewFile()
        }
    }
}
