/*
 * After suspending five seconds, replaces the overlay on the current item view and marks the
 * current phrase bolded.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

// 延时5000ms后刷新词条
suspend fun PhraseFragment.refreshPhrase() {
    delay(5000L)

    // 移除之前附加的视图
    removeAttachedView()
    // If no item view is found, nothing more happens.
    findCurrentItemView()?.let { target ->
        attachedView = adSlotLazy.value.addOverlay(binding.rootLayout, target)
        // weight is used as the adapter position to refresh.
        viewModel.currentPhrase?.apply {
            // 标记为已加粗
            isBolded = true
            // 通知适配器条目更改
            adapter?.notifyItemChanged(weight)
        }
    }
}
