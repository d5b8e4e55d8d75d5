/*
 * Walks external storage for each target package and totals the sizes of matching files. It
 * reports one MenuItem per package through the callback. It uses the inherited stopped and running
 * flags to end early.
 */
package app.net.task

import android.graphics.drawable.Drawable
import android.util.Log
import android.content.pm.PackageManager
import app.data.model2.ItemDetail
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.network.client.text.NameResolver
import app.storage.files.StorageHelper
import io.reactivex.rxjava3.functions.Consumer
import app.di.component.AppComponentHolder
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import java.io.File

class FileScanner : AbstractTask() {
    override fun loadFiles(
        targetPkgs: Map<String, List<ItemDetail>>,
        callback: Consumer<MenuItem>,
        filterCode: Int
    ) {
        // A pending stop is consumed here. The call resets the flag and returns without scanning
        // or invoking the callback.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        running.set(true)
        val parentPath = StorageHelper.getExternalPath()
        if (parentPath.isEmpty()) {
            Log.e(
                ooO0o0oO.oo000oo0(byteArrayOf(), 83),
                ooO0o0oO.oo000oo0(byteArrayOf(), 140)
            )
            return
        }

        // The loop checks running before each package, so clearing it stops after the current
        // package.
        for ((packageName, value) in targetPkgs) {
            if (!running.get()) break
            val items: MutableList<MediaItem> = ArrayList()
            var totalSize = 0L
            var pkgName = ""
            for (item in value) {
                // The label is the first non-null url in the list. A null url leaves it empty, and
                // the next item is tried.
                if (pkgName.isEmpty()) {
                    pkgName = item.url ?: ""
                }
                // Items without a usable relative path, or whose path is missing under the storage
                // root, add nothing.
                val key = NameResolver.pickNonEmpty(item)
                if (key == null || key.isEmpty()) {
                    continue
                }
                val file = File(parentPath, key)
                if (!file.exists()) continue

                // Sizes are summed through a one-element array and copied back. For example, a
                // total of 100 plus files of 20 and 30 gives 150.
                val temp = longArrayOf(totalSize)
                scanDirectory(items, file, packageName, item, Consumer { s: Long ->
                    temp[0] += s
                })
                totalSize = temp[0]
            }


            var icon: Drawable? = null
            try {
                AppComponentHolder.baseAppComponent.context.let {
                    val packageInfo =
                        it.packageManager.getPackageInfo(packageName, 0)
                    // If the package is not installed, the lookup throws NameNotFoundException and
                    // icon stays null.
                    icon = packageInfo.applicationInfo!!.loadIcon(it.packageManager)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // app not installed: no icon
            }
            // drop duplicate entries
            val children = ArrayList<MediaItem>()
            // Files reached through overlapping paths appear once, keeping the first occurrence.
            children.addAll(items.distinctBy { it.path })
            // This is sent even when no files were found, with an empty list and a size of 0.
            callback.accept(MenuItem(filterCode, pkgName, packageName, icon, totalSize, children = children))
        }
    }

    fun scanDirectory(
        items: MutableList<MediaItem>,
        file: File,
        pkgName: String,
        item: ItemDetail,
        consumer: Consumer<Long>
    ) {
        // A path that is a plain file, not a directory, adds nothing and no size.
        if (file.isDirectory) {
            val files = file.listFiles()

            // an empty directory is listed as an entry of its own
            if (files.isNullOrEmpty()) {
                items.add(
                    createRequest(
                        7,
                        7,
                        pkgName,
                        item.author,
                        file.name,
                        file.path,
                        file.length()
                    )
                )
                consumer.accept(file.length())
            }

            for (filePart in files.orEmpty()) {
                if (filePart.isDirectory) {
                    // Recursion is depth-first, and every nested file shares the same item fields
                    // and size consumer.
                    this.scanDirectory(items, filePart, pkgName, item, consumer)
                } else {
                    val length = filePart.length()
                    consumer.accept(length)
                    items.add(
                        createRequest(
                            item.pageCount ?: 0,
                            item.version ?: 0,
                            pkgName,
                            item.author,
                            filePart.name,
                            filePart.path,
                            length
                        )
                    )
                }
            }
        }
    }
}
