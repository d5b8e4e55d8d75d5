package core.app.framework.runtime.support.process

import android.app.Application
import android.os.Build
import java.io.File

/** Process helpers of the start-up code: the name of the process that runs this code. */
object ProcessUtils {

    fun currentProcessName(): String {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName() ?: ""
        }
        return try {
            File("/proc/self/cmdline").readText().trim { it <= ' ' }
        } catch (e: Exception) {
            ""
        }
    }

    /** A named sub-process (name:suffix) skips the main-process start-up work. */
    fun shouldSkipInit(processName: String): Boolean = processName.contains(':')
}
