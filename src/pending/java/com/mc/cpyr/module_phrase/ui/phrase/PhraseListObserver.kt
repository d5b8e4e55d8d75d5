/*
 * Refreshes the phrase screen's two lists each time a new PhraseState is observed. On the first
 * emission it creates the item and answer adapters, keeps them on the fragment and attaches them
 * to the binding's lists. Later emissions reuse those adapters, replacing their data and calling
 * notifyDataSetChanged. It then removes an attached view and restarts the fragment's updateRecords
 * coroutine.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.util.CoroutineUtils
import app.feature.game.phrase.databinding.PhraseBinding
import app.binding.model.PhraseState
import ui.phrase.fragment.adapter.PhraseAnswerAdapter
import ui.phrase.fragment.adapter.PhraseItemAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseListObserver<T>(val fragment: PhraseFragment) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        state as PhraseState

        val itemAdapter = fragment.pendingState

        // pendingState serves as the cached item adapter, so null means no adapter has been
        // attached to itemList yet.
        if (itemAdapter == null) {
            fragment.pendingState = PhraseItemAdapter(state.items)
            val layout = fragment.bindingCast() as PhraseBinding
            layout.itemList.adapter = fragment.pendingState
        } else {
            itemAdapter.items = state.items
            itemAdapter.notifyDataSetChanged()
        }

        val answerAdapter = fragment.adapter
        if (answerAdapter == null) {
            fragment.adapter = PhraseAnswerAdapter(state.tags)
            val layout = fragment.bindingCast() as PhraseBinding
            layout.answerList.adapter = fragment.adapter
            // The click listener is set only when the adapter is created, so later updates keep
            // the same listener.
            fragment.adapter?.listener = com.mc.cpyr.module_phrase.ui.ItemClickListener()
        } else {
            answerAdapter.answers = state.tags
            answerAdapter.notifyDataSetChanged()
        }

        fragment.removeAttachedView()

        // The previous job is cancelled before a new one is launched, so an earlier updateRecords
        // run does not keep going after a newer state arrives.
        fragment.pendingJob?.let { CoroutineUtils.cancel(it) }
        fragment.pendingJob = CoroutineUtils.launch(fragment.lifecycleScope) {
            fragment.updateRecords()
        }
    }
}
