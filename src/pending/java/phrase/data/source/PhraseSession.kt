/*
 * Declares operations for adding and reading TimedPoint items, getting and setting Metrics, and
 * clearing.
 */
package phrase.data.source

import app.binding.model.Metrics
import app.binding.model.TimedPoint

internal interface PhraseSession {
    fun clear()
    fun getCurrentItem(): TimedPoint
    fun addItem(invoke: TimedPoint)
    fun getState(): Metrics
    fun setState(input: Metrics)
}
