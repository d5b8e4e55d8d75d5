/*
 * Builds one PhraseState for a 4x4 grid puzzle. It picks a random column and row, then fetches a
 * phrase item from the repository's data source and takes that item's text at the row as the
 * phrase ID. It then fetches a second item for the column and phrase ID. If either fetch returns
 * null, the loop starts over with new random picks. The grid is stored as a row-major list of 16
 * cells, and the phrase ID is inserted at a random position among split phrases to form the label
 * list.
 */
package phrase.data.fetch

import android.util.Log
import app.binding.model.Label
import app.binding.model.PhraseState
import app.binding.model.TextRecord
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as TextCipher

internal class PhraseDataCollector (private val repository: PhraseRepository) {
    suspend fun getPhraseData(): PhraseState {
        while (true) {
            // col and row each fall in 0..3, matching the 4x4 grid built below.
            val col = (0 until 4).random()
            val row = (0 until 4).random()
            val percentage = 1.0f
            val tag = TextCipher.decode(byteArrayOf(), 151)
            val builder = StringBuilder()
            ByteStrings.appendField(byteArrayOf(), 147, builder, col)
            ByteStrings.appendNextField(byteArrayOf(), 63, builder, row)
            Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 207)).append(percentage).toString())
            // 获取font信息
            val phraseItem = repository.dataSource().getPhraseDao()
            Log.i(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 162) + phraseItem)
            // A null item restarts the loop, so the method returns only after both lookups
            // succeed.
            if (phraseItem == null) {
                Log.i(TextCipher.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 246))
                continue
            }
            // 获取phraseid, 获取font对应的phrase
            val phraseID = repository.textAt(phraseItem,row)
            Log.i(TextCipher.decode(byteArrayOf(), 221), TextCipher.decode(byteArrayOf(), 153) + phraseID)
            val name = phraseItem.name
            // 获取phrase对应的font信息
            val fontItem = repository.dataSource().getPhraseRecord(col, phraseID, name, percentage)
            Log.i(TextCipher.decode(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 93) + fontItem)
            if (fontItem == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 6), TextCipher.decode(byteArrayOf(), 179))
                continue
            }
            // 字体阵列
            val list = mutableListOf<TextRecord>()
            for (i in 0 until 4) {
                for (j in 0 until 4) {
                    // The target cell is checked first so that the row and column branches never
                    // claim it. For example, row=1 and col=2 give list index 1*4+2=6.
                    if (i == row && j == col) {
                        val textRecord = TextRecord(text = repository.textAt(phraseItem, i), isTarget = true)
                        list.add(textRecord)
                        continue
                    }
                    // Other cells in the chosen row take the second item's text at column j.
                    if (i == row) {
                        val textRecord = TextRecord(text = repository.textAt(fontItem, j))
                        list.add(textRecord)
                        continue
                    }
                    // Other cells in the chosen column take the first item's text at row i.
                    if (j == col) {
                        val textRecord = TextRecord(text = repository.textAt(phraseItem, i))
                        list.add(textRecord)
                        continue
                    }
                    // Cells outside both the chosen row and column have null text.
                    val textRecord = TextRecord(text = null)
                    list.add(textRecord)
                }
            }
            // Requests 3 phrases for this column and phrase ID, which become the other label
            // choices.
            val cachedPhrases = repository.dataSource().splitPhrase(col, phraseID, 3, percentage) as List<String>
            val labelList = mutableListOf<Label>()
            for (item in cachedPhrases) {
                val label = Label(phrase = item)
                labelList.add(label)
            }
            // 插入位置可以是列表末尾
            val randomIndex = (0..cachedPhrases.size).random()
            val label = Label(phrase = phraseID)
            labelList.add(randomIndex, label)
            val phraseState = PhraseState(col, row, phraseItem, fontItem, phraseID, list, labelList)
            return phraseState
        }
    }
}
