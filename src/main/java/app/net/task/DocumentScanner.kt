/*
 * Scans a storage-access document tree for folders that belong to given packages and reports the
 * files inside them as one media group per package. loadFiles walks the package map and reads a
 * stored tree URI from shared preferences. It then calls scanTree, which finds the root child
 * whose document ID matches the package and hands it to scanChildren. scanChildren matches each
 * child's document ID against folder descriptions: it descends into partial matches and sends
 * exact matches through processFolder to scanDocumentsRecursive, which emits one MediaItem per
 * file or empty folder. A per-package collector gathers these items and their total size, and the
 * inherited running flag is checked at every level so clearing it cuts the traversal short.
 */
package app.net.task

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import app.data.model2.ItemDetail
import app.core.main.helper.item.ItemDetailHelper
import app.media.download.MediaItem
import app.media.download.MenuItem as PackageMediaGroup
import io.reactivex.rxjava3.functions.BiConsumer as ProgressListener
import app.di.component.AppComponentHolder
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder as TextDecoder
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer
import lib.storage.document.TreeDocument
import lib.storage.document.TreeUriDocument
import app.security.crypto.StringDecoder

/**
 * loadFiles is the entry point; the other public methods are the traversal steps it drives, each
 * reporting through a BiConsumer keyed by package name.
 */
class DocumentScanner : AbstractTask() {

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 120)
        }
    }

    // 在解码出的前缀后拼接给定字符串
    val String?.decrypted: String
        get() {
            val builder = StringBuilder()
            // A fresh builder is made on every read, so repeated reads don't accumulate text, and
            // the receiver may be null.
            return SpanHelper.decodeWith(byteArrayOf(), 159, builder, this)
        }

    // ----------------------------------------------------------
    // 在根目录下找到与包名对应的文件夹，并遍历其子项
    // ----------------------------------------------------------
    fun scanTree(
        context: Context,
        treeUri: Uri,
        pac: String,
        folders: List<ItemDetail>,
        progressListener: ProgressListener<String, MediaItem>
    ) {
        // Only the immediate children of the root are inspected, and matching uses the document
        // ID, not the display name.
        val tree = TreeDocument.fromTree(context, treeUri)
        val char = tree.listChildren()
        for (child in char) {
            // Checked before each child, so clearing running stops the scan before the next
            // directory is examined.
            if (!running.get()) return
            val childIsDir = child.isDirectory()
            if (childIsDir) {
                val docId = DocumentsContract.getDocumentId(child.uri)
                // The expected ID is a decoded prefix, a slash and the package name, so for
                // package "com.x" only an ID ending exactly in "/com.x" after that prefix is
                // descended.
                if (docId == "${TextDecoder.decode(byteArrayOf(), 175)}/$pac") {

                    Log.d(TextDecoder.decode(byteArrayOf(), 241), TextDecoder.decode(byteArrayOf(), 121) + pac)
                    scanChildren(context, child.uri, pac, folders, progressListener)
                }
            }
        }
    }

    /**
     * Returns the first item whose processed description contains folderId as a substring, or null
     * for no match or an empty list. For example, a description "X/a/b" matches the IDs "X/a" and
     * "X/a/b", which lets ancestors of a described folder match too.
     */
    fun findFolderById(folderId: String, items: List<ItemDetail>): ItemDetail? {
        return items.find { item ->
            ItemDetailHelper.description(item).decrypted.contains(folderId)
        }
    }

    /**
     * 顶级扫描方法：按包名遍历 folderMap，每个包扫描完成后通过 progressListener 回调汇总结果
     */
    override fun loadFiles(
        folderMap: Map<String, List<ItemDetail>>,
        progressListener: ResultConsumer<PackageMediaGroup>,
        displayStyle: Int
    ) {
        // A stop recorded before the scan starts is consumed here: the flag is reset and no
        // package is reported.
        if (stopped.get()) {
            // 如果已被标记为停止，就直接退出并将标志复位
            stopped.set(false)
            return
        }
        // 标记开始运行
        running.set(true)
        val start = System.currentTimeMillis()
        // Each entry is a package name with its candidate folders. Every package the loop reaches
        // produces exactly one callback, even when the scan inside it was cut short.
        for ((pac, folders) in folderMap) {
            if (!running.get()) {
                // 如果在中间某个环节发现 running=false，提前结束
                return
            }
            // 获取包信息、统计信息等
            val mediaItems = mutableListOf<MediaItem>()
            var totalSize = 0L
            val requestStart = System.currentTimeMillis()
            val context = AppComponentHolder.baseAppComponent.context
            val prefs: SharedPreferences =
                context.getSharedPreferences(TextDecoder.decode(byteArrayOf(), 170), Context.MODE_PRIVATE)
            // Scanning happens only when this stored string is non-empty. Otherwise the package is
            // still reported, with zero size and no children.
            val grantedUriString = prefs.getString(StringDecoder.decode(byteArrayOf(), 151), "")

            // One collector is built per package, so it ignores the package argument and just
            // appends each item and adds its size to this package's totals.
            val collector = object : ProgressListener<String, MediaItem> {
                override fun accept(pacage: String, item: MediaItem) {
                    mediaItems.add(item)
                    totalSize += item.size
                }
            }
            if (!grantedUriString.isNullOrEmpty()) {
                try {
                    // The parsed URI is wrapped as a tree document to obtain its tree URI form. A
                    // null treeUri skips scanning for this package.
                    val grantedUri = Uri.parse(
                        AppComponentHolder.baseAppComponent.context
                            .getSharedPreferences(
                                StringDecoder.decode(byteArrayOf(), 19), Context.MODE_PRIVATE
                            )
                            .getString(StringDecoder.decode(byteArrayOf(), 168), "")
                    )
                    (TreeDocument.fromTree(context, grantedUri) as TreeUriDocument).treeUri?.let { folderUri ->
                        scanTree(context, folderUri, pac, folders, collector)
                    }
                } catch (e: Exception) {

                    // Any failure while resolving or scanning is only logged, and the package is
                    // still reported with whatever items were collected before it.
                    Log.d(StringDecoder.decode(byteArrayOf(), 219), TextDecoder.decode(byteArrayOf(), 17) + e.message)

                }
            }
            // -------------------
            // 获取图标
            // -------------------
            val context1 = AppComponentHolder.baseAppComponent.context
            // A package that isn't installed gets a null icon instead of aborting the loop.
            val icon: Drawable? = try {
                val packInfo = context1.packageManager.getPackageInfo(pac, 0)
                packInfo.applicationInfo.loadIcon(context1.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }

            val noDuplicates = mutableListOf<MediaItem>()
            // Items reached more than once share a content URI; distinctBy keeps the first of
            // each, so the URIs a, b, a become a, b.
            val list = mediaItems.distinctBy { it.contentUri }

            noDuplicates.addAll(list)

            val tag = StringDecoder.decode(byteArrayOf(), 198)
            val builder = StringBuilder()
            // The log line holds the package name, the elapsed time for this package and its total
            // size.
            SpanHelper.appendDecoded(byteArrayOf(), 156, builder, pac)
            Log.d(
                tag,
                builder.append(TextDecoder.decode(byteArrayOf(), 15))
                    .append(System.currentTimeMillis() - requestStart)
                    .append(TextDecoder.decode(byteArrayOf(), 114))
                    .append(totalSize)
                    .toString()
            )
            // 回调
            progressListener.accept(
                PackageMediaGroup(
                    displayStyle,
                    "",
                    pac,
                    icon,
                    totalSize,
                    children = noDuplicates
                )
            )
        }
        // Reports the time spent on all packages; it is reached only when the loop wasn't left
        // through the running check.
        Log.d(
            TextDecoder.decode(byteArrayOf(), 140),
            TextDecoder.decode(byteArrayOf(), 73) + (System.currentTimeMillis() - start)
                    + TextDecoder.decode(byteArrayOf(), 212) + this
        )
    }

    // ----------------------------------------------------------
    // 将folderUri下的所有文件通过progressListener回调
    // ----------------------------------------------------------
    fun scanDocumentsRecursive(
        context: Context, folderUri: Uri, currentPkg: String,
        desc: ItemDetail, progressListener: ProgressListener<String, MediaItem>
    ) {

        // Checked on entry to each recursion level, so a stop takes effect at the next folder.
        if (!this.running.get()) return

        val tree = TreeDocument.fromTree(context, folderUri)
        val childTreeObject = tree.listChildren()


        val isDirectory = tree.isDirectory()

        // An empty directory is still reported as an item with the fixed values 7 and 7 and the
        // folder's own URI, so it appears in the results.
        if (isDirectory && childTreeObject.isEmpty()) {
            //空文件夹
            progressListener.accept(
                currentPkg,
                createRequest(
                    7,
                    7,
                    currentPkg,
                    desc.author,
                    tree.name,
                    ItemDetailHelper.description(desc) ?: "",
                    tree.lastModified(),
                    folderUri
                )
            )
        }

        //子文件夹超过20个直接返回
        val directoriesCount = childTreeObject.count { it.isDirectory() }
        // Only subdirectories count toward this limit: 21 subfolders skip this folder's entire
        // contents, while 20 are still scanned. An empty-folder item reported above is unaffected.
        if (directoriesCount > 20) return

        childTreeObject.forEach { node ->
            val docId = DocumentsContract.getDocumentId(node.uri)
            // Files take the description's pageCount and version, each defaulting to 0 when null.
            // Anything that isn't a file is treated as a folder and scanned with the same
            // description.
            if (node.isFile()) {
                progressListener.accept(
                    currentPkg,
                    createRequest(
                        desc.pageCount ?: 0,
                        desc.version ?: 0,
                        currentPkg,
                        desc.author,
                        node.name,
                        ItemDetailHelper.description(desc) ?: "",
                        node.lastModified(),
                        node.uri
                    )
                )
            } else {
                // Depth has no limit here; only the per-level subdirectory count stops descent.
                scanDocumentsRecursive(context, node.uri, currentPkg, desc, progressListener)
            }
        }
    }


    // ----------------------------------------------------------
    // 核心处理文件夹的逻辑
    // ----------------------------------------------------------
    fun processFolder(
        context: Context, documentId: String, folderUri: Uri, currentPkg: String,
        folderDescr: ItemDetail, progressListener: ProgressListener<String, MediaItem>
    ) {
        val startTime = System.currentTimeMillis()
        val tree = TreeDocument.fromTree(context, folderUri)

        // The whole matched folder is handed to the recursive scan under its own description.
        scanDocumentsRecursive(context, folderUri, currentPkg, folderDescr, progressListener)
    }

    // ----------------------------------------------------------
    // 第二步：递归遍历子文件和文件夹
    // ----------------------------------------------------------
    fun scanChildren(
        context: Context, folderUri: Uri, currentPkg: String, folders: List<ItemDetail>,
        progressListener: ProgressListener<String, MediaItem>
    ) {
        // An exception at this level abandons the remaining siblings. Nested calls catch their own
        // failures, so a deeper error doesn't stop this loop.
        try {
            val tree = TreeDocument.fromTree(context, folderUri)
            val childTreeObject = tree.listChildren()
            childTreeObject.forEach { node ->
                if (!running.get()) return
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 228),
                    TextDecoder.decode(byteArrayOf(), 34) + node.name + TextDecoder.decode(byteArrayOf(), 223) +
                            node.uri + TextDecoder.decode(byteArrayOf(), 10) + node.isDirectory()
                )
                val folderId = DocumentsContract.getDocumentId(node.uri)
                Log.d(TextDecoder.decode(byteArrayOf(), 100), TextDecoder.decode(byteArrayOf(), 176) + folderId)

                val folder = findFolderById(folderId, folders)
                // Nodes that match no description are skipped without being descended.
                if (folder != null) {
                    // An exact match means the node is the described folder, so its files are
                    // collected. A contains-only match means it lies on the path: for the
                    // description "X/a/b", node "X/a" is descended and node "X/a/b" is processed.
                    if (folderId == ItemDetailHelper.description(folder).decrypted) {
                        Log.d(
                            TextDecoder.decode(byteArrayOf(), 210),
                            StringDecoder.decode(byteArrayOf(), 235) + folder.title + StringDecoder.decode(byteArrayOf(), 163)
                        )
                        processFolder(context, folderId, node.uri, currentPkg, folder, progressListener)
                    } else {
                        Log.d(StringDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 215) + folder.title)
                        scanChildren(context, node.uri, currentPkg, folders, progressListener)
                    }
                }


            }
        } catch (e: Exception) {

            // The error is only logged, and the caller continues with its own siblings.
            Log.d(TextDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 119) + e.message + "}")
        }
    }
}
