/*
 * View model that exposes its GalleryRepository's mediaResult, with a factory that lets
 * ViewModelProvider build it from a given repository.
 */
package app.scenes.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.BaseViewModel
import gallery.viewmodel.GalleryRepository

class RedPacketDialog2 (val repository: GalleryRepository) : BaseViewModel() {
    val mediaResult = repository.mediaResult

    class Factory(private val galleryRepository: GalleryRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory ignores modelClass and always builds RedPacketDialog2, so the unchecked
            // cast holds only when this class is the one requested.
            return RedPacketDialog2(galleryRepository) as T
        }
    }

    companion object {
        const val ZERO = 0
    }
}
