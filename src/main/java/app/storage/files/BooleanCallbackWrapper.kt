package app.storage.files

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import app.media.download.ResultCallback

/**
 * Usage-access ("apps with usage access") check for the scenes: whether the system has the
 * setting, whether this app holds it, and the callback waiting for the user to grant it.
 */
object BooleanCallbackWrapper {

    /** Waits for the result of the usage-access guide; whoever gets the result hands it on. */
    @JvmField
    var pendingCallback: ResultCallback<Boolean>? = null

    /** Usage access exists from Android 5.0 (API 21). */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /** Whether this app has usage access. */
    @JvmStatic
    fun isGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
