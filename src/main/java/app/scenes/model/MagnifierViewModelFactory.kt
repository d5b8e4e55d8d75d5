/*
 * Creates the three view model types on request from ViewModelProvider, rejecting any other class
 * with an IllegalArgumentException that includes the class name.
 */
package app.scenes.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class MagnifierViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches run in order and isAssignableFrom accepts supertypes, so a request for plain
        // ViewModel matches the first branch.
        return when {
            modelClass.isAssignableFrom(MagnifierViewModel::class.java) -> {
                MagnifierViewModel()
            }

            modelClass.isAssignableFrom(GlideManagerHolder::class.java) -> {
                GlideManagerHolder ()
            }

            modelClass.isAssignableFrom(LayoutChangeListener::class.java) -> {
                LayoutChangeListener ()
            }

            else -> throw IllegalArgumentException("${ooO0o0oO.oo000oo0(byteArrayOf(), 18)}${modelClass.name}")
        } as T
    }
}
