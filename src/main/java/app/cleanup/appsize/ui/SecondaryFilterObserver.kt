/*
 * Rebuilds the app list each time the observed query string changes, reading the view model's
 * current activeTags set. A null or empty source submits an empty list. A non-empty query keeps
 * the items whose filePath contains it. An empty query sends a copy of all items through sortApps,
 * with an argument chosen by piece state 3, and then submits that copy.
 */
package app.cleanup.appsize.ui

import app.download.model.FileInfo
import androidx.lifecycle.Observer
import app.security.crypto.StringDecoder
import java.util.LinkedHashSet
import java.util.Locale

class SecondaryFilterObserver(val manager: AppSizeFragment) :
    Observer<String> {
    override fun onChanged(value: String?) {
        val value1: Set<FileInfo>? = manager.viewModel.activeTags.value
        val linkedHashSet: MutableSet<FileInfo> = LinkedHashSet()
        // Collects matches for a non-empty query. It stays empty, and is submitted empty, when the
        // source set is null or empty.
        val linkedHashSet2: MutableSet<FileInfo> = LinkedHashSet()
        if (value1 != null) {
            linkedHashSet.addAll(value1)
        }
        if (value1 == null || value1.isEmpty()) {
            manager.updateAppList(linkedHashSet2)
        } else if (value != null && value.length != 0) {
            // Case-insensitive substring match of the query against each item
            val it: Iterator<FileInfo> = value1.iterator()
            while (true) {
                if (!it.hasNext()) {
                    break
                }
                val next: FileInfo = it.next()
                val filePath: String = next.filePath
                val locale: Locale = Locale.CHINA
                val lowerCase: String = filePath.lowercase(locale)
                val locale2: Locale = Locale.CHINA
                val lowerCase2: String = value.lowercase(locale2)
                if (lowerCase.contains(lowerCase2)) {
                    linkedHashSet2.add(next)
                }
            }
            manager.updateAppList(linkedHashSet2)
        } else {
            val map: Map<Int, Boolean>? = manager.viewModel.pieceStatesFlow.value
            // Key 3 is set to true by TabSelectionHandler when tab 0 is selected. A null map or a
            // missing key falls to the else branch.
            if (map != null && true == map.get(3)) {
                manager.sortApps(linkedHashSet, StringDecoder.decode(byteArrayOf(), 92))
            } else {
                manager.sortApps(
                    linkedHashSet,
                    StringDecoder.decode(byteArrayOf(), 23)
                )
            }
            manager.updateAppList(linkedHashSet)
        }
    }
}
