/*
 * Scans a single package and reports what the file loader finds for it through the callback.
 * execute wraps packageName in a one-element list and fetches its ItemDetail records through
 * RequestManager.getItemData. It groups the records by package and starts a FileLoader that
 * delivers MenuItem results to the callback. engine keeps that loader so release can stop it, and
 * validate deletes the files listed as a result's children.
 */
package app.packagescan.task

import android.os.Build
import android.util.Log
import io.reactivex.rxjava3.functions.Consumer as Callback
import app.data.model2.ItemDetail
import app.junk.clean.PackageLister
import app.media.download.MenuItem
import app.net.dispatch.RequestManager
import app.net.task.DocumentScanner
import app.net.task.FileLoader
import app.net.task.FileScanner
import app.scan.task.ScanTask
import app.security.crypto.StringDecoder as ByteStrings
import app.storage.files.StorageHelper
import app.security.crypto.StringDecoder as ByteArrayTransformer

class PackageScanTask(var packageName: String, urls: String) : ScanTask() {
    var engine: FileLoader? = null

companion object {
    init {
        ByteStrings.decode(byteArrayOf(), 167)
    }
}

    /**
     * A null children list returns true. The first failing delete returns false after any earlier
     * deletions have already happened.
     */
    override fun validate(item: MenuItem): Boolean {
        try {
            item.children?.forEach { child ->
                StorageHelper.delete(child.path)
            }
            return true
        } catch (e: Exception) { return false }
    }

    override fun execute(callback: Callback<MenuItem>): Boolean {
        // An empty name returns false at once, before any lookup and without calling the callback.
        if (packageName.isNullOrEmpty()) return false
        val packages = mutableListOf(packageName)
        val itemList: List<ItemDetail>? = RequestManager.getInstance().getItemData(packages)
        Log.i(ByteStrings.decode(byteArrayOf(), 222) + packageName, ByteArrayTransformer.decode(byteArrayOf(), 123) + itemList?.size)
        if (itemList == null || itemList.isEmpty()) {
            Log.e(ByteArrayTransformer.decode(byteArrayOf(), 2) + packageName, ByteStrings.decode(byteArrayOf(), 199))
            // report an empty result to the caller
            callback.accept(MenuItem(title = "", summary = "", icon = null, timestamp = 0L, children = null))
            return false
        }
        // API 30 and newer pick DocumentScanner, otherwise FileScanner.
        engine = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) DocumentScanner() else FileScanner()
        val resultInfoMap = PackageLister.groupByPackage(packages, itemList)
        engine?.loadFiles(resultInfoMap, callback, 1)
        return true
    }

    override fun release() {
        // Does nothing if execute returned early and engine is still null.
        engine?.stop()
    }
}
