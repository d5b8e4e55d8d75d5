/*
 * Groups history items into per-key lists, each opened by a generated header item, then adds
 * header-only groups for package names not yet present. Keys come from item titles via
 * getNameOrEmpty, and StorageHelper.getAppPath supplies both each header's path and the filter
 * that drops items already stored under that path.
 */
package app.junk.clean

import android.content.pm.PackageManager
import app.di.component.AppComponentHolder
import app.data.model2.ItemDetail
import app.network.client.text.NameResolver
import app.storage.files.StorageHelper
import app.security.crypto.StringDecoder as StringCodec
import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object PackageLister {

    init {
        AtomicBoolean(true)
        AtomicBoolean(false)
        StringDecoder.decode(byteArrayOf(), 183)
    }

    fun groupByPackage(
        pkgNames: List<String>,

        allHistory: List<ItemDetail>
    ): Map<String, List<ItemDetail>> {
        // Built with mutableMapOf, so keys keep the order they are first inserted: titles in
        // history order, then new package names.
        var pkgNameListMap: MutableMap<String, MutableList<ItemDetail>> = mutableMapOf()
        for (o in allHistory) {
            val key = getNameOrEmpty(o)
            var list = pkgNameListMap.get(key)
            // One header is made per key, from the first item with that key; e.g. titles a, a, b
            // give a → [header, item, item] and b → [header, item].
            if (list == null) {
                val itemHtString = getNameOrEmpty(o)
                list = mutableListOf(
                    ItemDetail(
                        0,
                        itemHtString,
                        o.url,
                        1,
                        0,
                        StringDecoder.decode(byteArrayOf(), 24),
                        StorageHelper.getAppPath(itemHtString),
                        "",
                        1
                    )
                )
                pkgNameListMap.put(key, list)
            }
            val appPath = StorageHelper.getAppPath(getNameOrEmpty(o))
            val itemPath = NameResolver.pathOf(o)
            // entries already stored under the app's own path are not added again
            if (!(itemPath != null && itemPath.startsWith(appPath, true))) {
                // An item whose resolved path is null counts as outside the app path and is kept;
                // the prefix test ignores case.
                list!!.add(o)
            }
        }

        val it = pkgNames.iterator()
        while (it.hasNext()) {
            val name = it.next()
            // A name already used as a title key keeps its history list. An uninstalled package
            // gets an empty label after its stack trace is printed.
            if (!pkgNameListMap.containsKey(name)) {
                val context = AppComponentHolder.baseAppComponent.context
                val itemApp: CharSequence = try {
                    val packageInfo = context.packageManager.getPackageInfo(name, 0)
                    try {
                        val pm = context.packageManager
                        packageInfo.applicationInfo.loadLabel(pm)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
                val itemAppString = itemApp.toString()
                val defaultItem: MutableList<ItemDetail> = mutableListOf(
                    ItemDetail(
                        0,
                        name,
                        itemAppString,
                        1,
                        0,
                        StringCodec.decode(byteArrayOf(), 184),
                        StorageHelper.getAppPath(name),
                        "",
                        1
                    )
                )
                pkgNameListMap.put(name, defaultItem)
            }
        }
        return pkgNameListMap
    }

    /**
     * Untitled items, and items whose title equals the string decoded here, all fall under the
     * empty key.
     */
    fun getNameOrEmpty(o: ItemDetail): String {
        val name = o.title

        return if ((name == null || name.isEmpty()) || StringDecoder.decode(byteArrayOf(), 176) == name) "" else name!!
    }
}
