/*
 * Finds package archive files through the MediaStore Files collection, turns each readable one
 * into a MenuItem and can later delete those files. execute runs one query, reads name, path and
 * size for each row and passes them to parseApkInfo; only rows that yield a non-null item reach
 * the consumer. parseApkInfo stores the archive path in a single MediaItem child, and validate
 * deletes the files at the children's paths, so deletion acts on the path recorded during the
 * scan.
 */
package app.packagescan.task

import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import app.di.component.AppComponentHolder
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.scan.task.ScanTask
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor.decryptBase64
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.storage.files.StorageHelper
import app.storage.files.FileHelper as SizeFormatter
import io.reactivex.rxjava3.functions.Consumer as Consumer2

internal class ApkScanner : ScanTask() {

    companion object {
        val  TAG = KeyedByteDecoder.decode(byteArrayOf(), 9);
    }

    /**
     * Returns false only when the query yields no cursor; any exception while reading columns or
     * rows ends the scan early, is printed, and the method still returns true.
     */
    override fun execute(consumer: Consumer2<MenuItem>): Boolean {

        var cursor: Cursor? = null
        try {
            // 1. 查詢系統的 Files 集合
            val volumeName = decryptBase64(byteArrayOf(), 162)
            val collection = MediaStore.Files.getContentUri(volumeName)
            val projection = arrayOf<String?>()
            val selection = decryptBase64(byteArrayOf(), 159)
            val selectionArgs = arrayOf<String?>()

            cursor = AppComponentHolder.getAppComponent().context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )

            // 查詢失敗則直接返回
            if (cursor == null) {
                Log.i(KeyedByteDecoder.decode(byteArrayOf(), 171), KeyedByteDecoder.decode(byteArrayOf(), 255))
                return false
            }

            // 2. 取得各欄位的索引
            val nameColumn = cursor.getColumnIndexOrThrow(KeyedByteDecoder.decode(byteArrayOf(), 148))
            // getColumnIndexOrThrow throws when a column is missing from the cursor, which jumps
            // to the catch below before any row is read.
            val pathColumn = cursor.getColumnIndexOrThrow(KeyedByteDecoder.decode(byteArrayOf(), 112))
            val sizeColumn = cursor.getColumnIndexOrThrow(decryptBase64(byteArrayOf(), 35))

            // 3. 開始逐個清點搜尋結果
            while (cursor.moveToNext()) {
                // 從當前這一列拿出所有資訊
                val name = cursor.getString(nameColumn)
                val path = cursor.getString(pathColumn)
                val size = cursor.getLong(sizeColumn)

                Log.i(
                    decryptBase64(byteArrayOf(), 239),
                    decryptBase64(byteArrayOf(), 204) + name + decryptBase64(byteArrayOf(), 244) + path + KeyedByteDecoder.decode(byteArrayOf(), 254) + size
                )

                // 4. 解析這個安裝包的資訊
                val menuItem = this.parseApkInfo(name, size, path)

                // 5. 如果解析成功，交給 consumer
                menuItem?.let {
                    // Rows that parseApkInfo rejects are skipped silently, so the consumer may
                    // receive fewer items than the cursor has rows.
                    consumer.accept(it)
                }
            }
        } catch (e: Exception) {
            // The finally block still closes the cursor after this, just as it does after the
            // early return on a null cursor.
            e.printStackTrace()
        } finally {
            // 任務結束，關閉 cursor
            cursor?.close()
        }
        return true
    }

    override fun release() {}

    /**
     * A null children list counts as success, while the first exception stops the remaining
     * deletions and makes the result false.
     */
    override fun validate(item: MenuItem): Boolean {
        // 刪除此項目下所有子項目對應的檔案
        return try {
            item.children?.forEach { file ->
                StorageHelper.delete(file.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns null for a non-positive size, for a path that is not an existing regular file, or
     * when archive parsing throws or returns nothing; otherwise it builds one MenuItem with a
     * single child.
     */
    fun parseApkInfo(name: String, size: Long, path: String): MenuItem? {

        // 1. 檔案大小無效就不處理
        if (size <= 0) {
            Log.d(decryptBase64(byteArrayOf(), 64), decryptBase64(byteArrayOf(), 167))
            return null
        }
        val context = AppComponentHolder.getAppComponent().context

        // 2. 讀取安裝包的資訊
        val file = SizeFormatter.toFile(path)
        val packageInfo = (if (file != null && file.exists() && file.isFile) {
            try {
                context.packageManager?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }) ?: run {
            // 無法解析安裝包
            Log.d(KeyedByteDecoder.decode(byteArrayOf(), 175), KeyedByteDecoder.decode(byteArrayOf(), 73))
            return null
        }

        // 3. 從安裝包裡取出關鍵資料
        val versionName = packageInfo.versionName // 獲取版本號
        val packageName = packageInfo.packageName // 獲取包名
        // The archive's package name is looked up among installed applications; if it is not
        // installed the lookup throws and enabled becomes false.
        val enabled =
            try { context.packageManager.getApplicationInfo(packageName, 0).enabled }
            catch (e: Exception) { false } // 獲取應用目前是否為“啟用”狀態

        // 4. 將資訊組合成摘要文字
        val apkInfo = StringBuilder()
            .append('v')
            .append(versionName)
            .append(' ')
            .append(if (enabled) KeyedByteDecoder.decode(byteArrayOf(), 131) else KeyedByteDecoder.decode(byteArrayOf(), 82))
            .toString()

        // The only child carries apkInfo, which for version 1.2 reads v1.2, a space and the label
        // chosen by enabled, along with the size and path that validate later deletes.
        val children = ArrayList<MediaItem>()

        children.add(
            MediaItem(
                packageInfo.packageName,
                5,
                6,
                KeyedByteDecoder.decode(byteArrayOf(), 190),
                apkInfo,
                size = size,
                path = path,
            )
        )

        return MenuItem(
            8,
            name,
            packageInfo.packageName,
            try {
                val context = AppComponentHolder.getAppComponent().context
                // The icon comes from the archive's own application info; a NameNotFoundException
                // leaves the item without an icon.
                packageInfo.applicationInfo.loadIcon(context.packageManager) // 嘗試從應用程式載入圖示
            } catch (e: PackageManager.NameNotFoundException) { null }, // 如果找不到，就不提供圖示
            timestamp = size,
            children = children
        )
    }
}
