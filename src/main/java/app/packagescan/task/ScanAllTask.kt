/*
 * Scans every installed non-system app except this one. Records are fetched through
 * RequestManager.getItemData rather than by reading the store's database directly, and no sanitize
 * step runs on them. The ItemDetail list is grouped by package and handed to a FileLoader, which
 * delivers MenuItem results to the callback. engine holds the loader for release to stop, and
 * validate deletes the files of a result's children.
 */
package app.packagescan.task

import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import app.di.component.AppComponentHolder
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

class ScanAllTask : ScanTask() {
    /**
     * Set only once execute has found item data. Before that, or after an empty lookup on a fresh
     * task, it stays null.
     */
    var engine: FileLoader? = null

companion object {
    init {
        ByteStrings.decode(byteArrayOf(), 212)
    }
}

    /**
     * Stops at the first delete that throws and returns false. Children already deleted stay
     * deleted.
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
        val appContext = AppComponentHolder.baseAppComponent.context()
        // installed non-system apps, excluding this app itself
        val userPackages = appContext.packageManager.getInstalledPackages(0)
            .filter { pkg -> pkg?.applicationInfo != null && pkg.packageName != appContext.packageName && (pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
        // For example, with two user apps a and b plus this app installed, the filter keeps a and
        // b and packageNames is [a, b].
        val packageNames = userPackages.map { it.packageName }
        val ItemData: List<ItemDetail>? = RequestManager.getInstance().getItemData(packageNames)
        // A null or empty lookup returns false without calling the callback and without creating a
        // loader.
        if (ItemData == null || ItemData.isEmpty()) {
            Log.e(ByteArrayTransformer.decode(byteArrayOf(), 80), ByteArrayTransformer.decode(byteArrayOf(), 97))
            return false
        }
        // Groups the returned records under the package names they belong to, in the form the
        // loader takes.
        val resultInfoMap = PackageLister.groupByPackage(packageNames, ItemData)
        // API 30 and newer use DocumentScanner, older releases use FileScanner.
        engine = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) DocumentScanner() else FileScanner()
        engine?.loadFiles(resultInfoMap, callback, 1)
        return true
    }

    override fun release() {
        // Does nothing when no engine was created.
        engine?.stop()
    }
}
