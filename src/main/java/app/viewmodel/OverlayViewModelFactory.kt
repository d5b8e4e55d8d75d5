/*
 * Supplies OverlayViewModel to a ViewModelProvider. Because isAssignableFrom is used, asking for
 * OverlayViewModel or any of its supertypes returns a new instance, and any other class throws
 * IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

// OverlayViewModel 的工厂
// 简单的工厂实现，负责把 OverlayViewModel 创建出来。
class OverlayViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OverlayViewModel::class.java)) {
            return OverlayViewModel() as T
        }
        throw IllegalArgumentException(ooO0o0oO.oo000oo0(byteArrayOf(), 245))
    }
}
