package app.base.core.util.file

import android.content.Context
import android.content.pm.ApplicationInfo

/** Reads the app info of an APK file that is not installed, ready for its label and icon. */
object ApkInfoUtils {
    fun getArchiveAppInfo(context: Context, path: String): ApplicationInfo? {
        val info = context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return null
        // the label and icon are read from the file itself
        info.sourceDir = path
        info.publicSourceDir = path
        return info
    }
}
