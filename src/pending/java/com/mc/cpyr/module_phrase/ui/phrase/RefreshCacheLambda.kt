package com.mc.cpyr.module_phrase.ui.phrase

/**
 * Clears the stored statistics, then reloads the selected phrase through the repository.
 */
internal suspend fun PhraseViewModel.refreshCacheLambda() {
    appComponent.stats.clear()
    selectedPhrase.value = appComponent.loadSelectedPhrase()
}
