/*
 * scan walks every installed package and writes one FileInfo per package into appMap, replacing
 * any entry that has the same package name.
 */
package app.cleanup.module.appmanager.scan

import android.content.Context
import android.content.pm.ApplicationInfo
import app.download.model.FileInfo
import java.io.File
import java.util.UUID

// Reads the installed packages into FileInfo records keyed by package name.
object AppScanner {
    /**
     * Keeps insertion order. Repeated scans overwrite entries but never remove packages that are
     * no longer installed.
     */
    val appMap: MutableMap<String, FileInfo> = LinkedHashMap()

    fun scan(context: Context) {
        val pm = context.packageManager
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            // A missing source dir becomes an empty path, and for a path with no file,
            // lastModified gives 0.
            val apk = app.sourceDir ?: ""
            appMap[info.packageName] = FileInfo(
                info.packageName,
                app.loadLabel(pm).toString(),
                app.loadIcon(pm),
                UUID.randomUUID().toString(),
                info.firstInstallTime,
                info.lastUpdateTime,
                File(apk).lastModified(),
                apk,
                (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0,
                info.versionName
            )
        }
    }
}
