/*
 * Creates ScenesViewModel instances for ViewModelProvider and throws for any class it cannot
 * satisfy.
 */
package app.scenes.observer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** 只负责创建 ScenesViewModel 的工厂 */
class SceneViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself is answered
        // with a ScenesViewModel.
        if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) return ScenesViewModel() as T
        throw IllegalArgumentException(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 144)
        )
    }
}
