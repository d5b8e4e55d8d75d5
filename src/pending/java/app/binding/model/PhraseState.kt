/*
 * Immutable snapshot of one phrase: its id, index, source and target items, text, records and
 * labels.
 */
package app.binding.model

import app.lookup.model.Item

data class PhraseState (
    val phraseId:Int,
    val index:Int,
    val source:Item,
    val target:Item,
    val text:String,
    val items:List<TextRecord>,
    val tags:List<Label>
)
