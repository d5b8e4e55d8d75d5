/*
 * Forwards an observed Int to DocumentSortFragment.updateList only when documentIds already
 * contains it.
 */
package app.media.clean

import androidx.lifecycle.Observer

/**
 * 收到的值在 documentIdSet 中时，交给 DocumentSortFragment.applySort 处理
 */
class SelectionObserver3(private val viewModel: DocumentSortFragment) : Observer<Any> {

    override fun onChanged(value: Any) {
        val index = value as Int
        if (viewModel.documentIds.contains(index)) {
            DocumentSortFragment.updateList(viewModel, index)
        }
    }
}
