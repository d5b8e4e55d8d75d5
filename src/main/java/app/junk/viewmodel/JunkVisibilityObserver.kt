/*
 * Observes changes and switches visibility on views in the owning ScenesJunkFragment's binding.
 */
package app.junk.viewmodel

import android.view.View
import app.security.crypto.StringDecoder as SpanHelper
import androidx.lifecycle.Observer as o0O0OO0O

/**
 * 垃圾可见性观察者
 */
class JunkVisibilityObserver<T>(val owner: ScenesJunkFragment) : o0O0OO0O<T> {
    override fun onChanged(t: T?) {
        // The cast accepts only Boolean or null, and any other value type throws
        // ClassCastException.
        val value = t as Boolean?
        if (SpanHelper.checkFlag(byteArrayOf(), 58, value)) {
            owner.binding.content.statusText.visibility = View.VISIBLE
        } else if (owner.binding.content.statusText.visibility == View.VISIBLE) {
            owner.binding.content.root.visibility = View.INVISIBLE
        }
    }
}
