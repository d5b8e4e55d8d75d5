/*
 * Passes a snapshot's metrics to the stats recorder, then updates selectedPhrase with the whole
 * snapshot.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import app.binding.model.Snapshot

fun PhraseViewModel.recordSnapshot(snapshot: Snapshot) {
    // 记录快照统计数据
    appComponent.stats().record(snapshot.metrics)
    // 更新当前选中的词语
    selectedPhrase.update(snapshot)
}
