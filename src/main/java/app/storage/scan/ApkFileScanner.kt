/*
 * Walks external storage recursively for files whose names end in a decoded extension and turns
 * each one into a FileInfo. scanApks picks the root and lets collectFiles fill one shared list
 * depth-first. It then reads each archive's label, icon and package name, along with the file's
 * modification time and size. ExtensionFileFilter passes every directory so the walk can descend,
 * while only matching files reach the list.
 */
package app.storage.scan

import android.content.Context
import android.os.Environment
import app.di.component.AppComponentHolder
import app.base.core.util.file.ApkInfoUtils
import app.util.SizeFormatter
import app.cache.entry.FileInfo
import app.crash.EventLogger
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.io.File
import java.io.FileFilter

object ApkFileScanner {

    init {
        StringDecoder.decode(byteArrayOf(), 231)
    }

    /**
     * Matching ignores case, so a name whose suffix differs only in letter case is still accepted;
     * a null entry is rejected.
     */
    class ExtensionFileFilter(val extension: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            return file.isDirectory || file.name.endsWith(extension, ignoreCase = true)
        }
    }

    fun scanApks(): List<FileInfo> {
        val apkFiles = mutableListOf<File>()
        // 外部存储未挂载时以空路径扫描
        val rootPath = if (Environment.getExternalStorageState() == "mounted") {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        collectFiles(
            apkFiles,
            File(rootPath),
            ExtensionFileFilter(StringDecoder.decode(byteArrayOf(), 152))
        )
        // Yields one FileInfo per found file in walk order, and logs each path before its archive
        // is read.
        return apkFiles.map { file ->
            EventLogger.logError(
                Base64Decryptor.decryptBase64(byteArrayOf(), 226),
                Base64Decryptor.decryptBase64(byteArrayOf(), 8) + file.path
            )
            val path = file.path
            // 名称、图标和包名各自重新解析一次安装包信息
            val labelContext = AppComponentHolder.baseAppComponent.application()
            val labelInfo = ApkInfoUtils.getArchiveAppInfo(labelContext, path)
            // When the archive cannot be read, the name and package name fall back to empty
            // strings and the icon to null.
            val name = if (labelInfo != null) {
                labelContext.packageManager.getApplicationLabel(labelInfo).toString()
            } else {
                ""
            }
            val iconContext = AppComponentHolder.baseAppComponent.application()
            val iconInfo = ApkInfoUtils.getArchiveAppInfo(iconContext, path)
            val icon = if (iconInfo != null) {
                iconContext.packageManager.getApplicationIcon(iconInfo)
            } else {
                null
            }
            val packageContext = AppComponentHolder.baseAppComponent.application()
            val packageInfo = ApkInfoUtils.getArchiveAppInfo(packageContext, path)
            val packageName = packageInfo?.packageName ?: ""
            FileInfo(
                name = name,
                packageName = packageName,
                path = path,
                timestamp = file.lastModified(),
                thumbnail = icon,
                size = file.length(),
                formattedSize = SizeFormatter.formatSize(file.length())
            )
        }
    }

    fun collectFiles(list: MutableList<File>, file: File?, filter: FileFilter) {
        // Null or missing entries add nothing, and the safe call skips the null that listFiles
        // returns on an I/O error.
        if (file == null || !file.exists()) return
        if (file.isFile) {
            list.add(file)
        } else {
            file.listFiles(filter)?.forEach {
                collectFiles(list, it, filter)
            }
        }
    }

    fun delete(context: Context, name: String) {}
}
