/*
 * Reaches ActivityManager and PackageManager through the application held by AppComponentHolder.
 * It uses them to kill background processes of user-installed packages, check whether this app's
 * process is in the foreground and compute memory use. The activityManager getter throws when the
 * service is missing. killBackgroundApps catches that, while isAppInForeground and
 * memoryUsagePercent let it propagate.
 */
package app.crash

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder
import app.di.component.AppComponentHolder

object ProcessUtils {
    fun killBackgroundApps(): Int {
        var successCount: Int
        try {
            val manager = activityManager
            val packages = userInstalledPackages
            if (packages != null) {
                for (pkg in packages) {
                    manager.killBackgroundProcesses(pkg.packageName)
                }
                // The count is the number of packages asked to stop, not of processes that
                // actually ended.
                successCount = packages.size
            } else {
                // A null package list and any exception both give 3.
                successCount = 3
            }
        } catch (e: Exception) {
            e.printStackTrace()
            successCount = 3
        }
        return successCount
    }

    val activityManager: ActivityManager
        get() {
            val service = AppComponentHolder.baseAppComponent.application
                .getSystemService(
                    ByteStringDecoder.Base64Decryptor.decryptBase64(
                        byteArrayOf(), 137
                    )
                )
            // Throws rather than returning null, so callers never see a null manager.
            if (service == null) {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), 119))
            }
            return service as ActivityManager
        }

    fun isAppInForeground(): Boolean {
        val context = AppComponentHolder.baseAppComponent.application
        val processes = this.activityManager.runningAppProcesses
        if (processes != null) {
            for (process in processes) {
                // Matches on this app's own process name and foreground importance; other
                // foreground processes are ignored.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == context.applicationInfo.processName) {
                    return true
                }
            }
        }
        return false
    }

    val userInstalledPackages: MutableList<PackageInfo>?
        get() {
            val pm = AppComponentHolder.baseAppComponent.application.packageManager
            if (pm != null) {
                val installedPackages = pm.getInstalledPackages(0)
                val userPackages = ArrayList<PackageInfo>()
                for (pkg in installedPackages) {
                    val flags = pkg.applicationInfo.flags
                    // Keeps only packages that are neither system apps, updated system apps nor
                    // stopped. For example, a stopped user app is skipped because its FLAG_STOPPED
                    // bit is set.
                    if ((flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                        (flags and ApplicationInfo.FLAG_STOPPED) == 0
                    ) {
                        val packageName = pkg.packageName
                        // This app's own package is excluded, so killBackgroundApps never targets
                        // itself.
                        if (packageName != AppComponentHolder.baseAppComponent.application.packageName) {
                            userPackages.add(pkg)
                        }
                    }
                }
                return userPackages
            }
            return null
        }

    // Share of total RAM currently in use, in percent.
    val memoryUsagePercent: Long
        get() {
            val manager = this.activityManager
            val memInfo = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(memInfo)
            val totalMem = memInfo.totalMem
            val usedMem = totalMem - memInfo.availMem
            // For example, totalMem 8000 and availMem 2000 give used 6000, so 6000 / 8000 * 100 =
            // 75. Any fraction is dropped by toLong.
            return (usedMem.toFloat() / totalMem * 100).toLong()
        }
}
