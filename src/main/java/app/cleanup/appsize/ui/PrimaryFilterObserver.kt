/*
 * Rebuilds the displayed list each time the observed query string changes, starting from the view
 * model's current activeTags set. A null or empty source submits an empty list. A non-empty query
 * keeps only the items whose filePath contains it. An empty or null query passes a copy of every
 * item to filterSelected, with an argument chosen by piece state 5, and then submits that copy.
 */
package app.cleanup.appsize.ui

import app.download.model.FileInfo
import androidx.lifecycle.Observer
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.util.LinkedHashSet
import java.util.Locale

class PrimaryFilterObserver(val manager: PrimaryManager) :
    Observer<String> {
    override fun onChanged(value: String?) {
        val value1: Set<FileInfo>? = manager.viewModel.activeTags.value
        // Insertion-ordered copy of the source, so the submitted items keep its iteration order.
        val linkedHashSet: MutableSet<FileInfo> = LinkedHashSet()
        val linkedHashSet2: MutableSet<FileInfo> = LinkedHashSet()
        if (value1 != null) {
            linkedHashSet.addAll(value1)
        }
        if (value1 == null || value1.isEmpty()) {
            manager.submitAppList(linkedHashSet2)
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
                // Both sides are lowercased with the same locale, so the query "Cam" matches the
                // path "/data/camera.apk".
                val lowerCase: String = filePath.lowercase(locale)
                val locale2: Locale = Locale.CHINA
                val lowerCase2: String = value.lowercase(locale2)
                if (lowerCase.contains(lowerCase2)) {
                    linkedHashSet2.add(next)
                }
            }
            manager.submitAppList(linkedHashSet2)
        } else {
            val map: Map<Int, Boolean>? = manager.viewModel.pieceStatesFlow.value
            // Key 5 is set to true by TabSelectionHandler when tab 1 is selected. A null map or a
            // missing key goes to the else branch.
            if (map != null && true == map.get(5)) {
                manager.filterSelected(linkedHashSet, Base64Decryptor.decryptBase64(byteArrayOf(), 155))
            } else {
                manager.filterSelected(
                    linkedHashSet,
                    StringDecoder.decode(byteArrayOf(), 237)
                )
            }
            manager.submitAppList(linkedHashSet)
        }
    }
}
