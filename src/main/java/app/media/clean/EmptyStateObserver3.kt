/*
 * Observer that, on each change, reloads the fragment's documents from the children of the view
 * model's filter. It then switches the binding between the empty view and the list with its tip,
 * and rebuilds the list for the first document id. When there are no documents, it also records a
 * screen event tagged by the selected index.
 */
package app.media.clean

import android.view.View
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.media.download.MenuItem as MediaGroup
import app.security.crypto.Base64Decryptor
import app.sort.viewmodel.SortViewModel
import app.security.crypto.StringDecoder

class EmptyStateObserver3<T>(
    private val owner: DocumentSortFragment
) : Observer<T> {

    override fun onChanged(o: T) {
        // The emitted value must be a MediaGroup, or this cast throws.
        val msg = o as MediaGroup
        val next = SortViewModel.SortViewModelFactory()
        val filter = owner.viewModel.filter
        owner.documents = filter?.children
        // A null filter leaves documents null, which counts as empty here.
        if (owner.documents.isNullOrEmpty()) {
            val selectedIndex = owner.viewModel.selectedIndex
            EventTracker.recordScreen(
                StringDecoder.decodeString(byteArrayOf(), 67), when (selectedIndex) {
                    2 -> StringDecoder.decodeString(byteArrayOf(), 190)

                    4 -> StringDecoder.decodeString(byteArrayOf(), 41)

                    else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
                }
            )
            owner.getBinding().emptyView.visibility = View.VISIBLE
            owner.getBinding().recyclerView.visibility = View.GONE
            owner.getBinding().tipView.visibility = View.GONE
        } else {
            owner.getBinding().emptyView.visibility = View.GONE
            owner.getBinding().recyclerView.visibility = View.VISIBLE
            owner.getBinding().tipView.visibility = View.VISIBLE
        }
        // documentIds must be non-empty with an Int as its first element.
        val sortId = owner.documentIds[0] as Int
        DocumentSortFragment.updateList(owner, sortId)
    }
}
