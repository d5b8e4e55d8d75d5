/*
 * Refreshes the fragment's adapter row at the position held in a changed TextRecord's count.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.lifecycle.Observer
import app.binding.model.TextRecord
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class ItemChangeObserver<T>(val fragment: PhraseFragment): Observer<Any> {
    override fun onChanged(o: Any) {
        // Any value that is not a TextRecord makes this cast throw.
        val index = (o as TextRecord).count?.toInt()
        if (index != null) {
            // A null count or a null adapter leaves the list untouched.
            fragment.adapter?.notifyItemChanged(index)
        }
    }
}
