/*
 * Declares the phrase lookups: two nullable item fetches, a suspending request check, and an
 * optional list of split phrases.
 */
package phrase.data.source

import app.lookup.model.Item

internal interface PhraseDataSource {
    fun getPhraseDao(): Item?
    suspend fun requestPhrase(cachedPhraseID: String, currentPhraseID: String): Boolean
    fun getPhraseRecord(col: Int, cachedPhraseID: String, currentPhraseID: String, percentage: Float): Item?
    fun splitPhrase(col: Int, cachedPhraseID: String, count: Int, percentage: Float): List<String>?
}
