package com.mc.cpyr.module_phrase.ui.phrase

/**
 * Loads the phrase list through the repository and publishes it.
 */
internal suspend fun PhraseViewModel.loadDataLambda() {
    phrases.value = appComponent.loadPhrases()
}
