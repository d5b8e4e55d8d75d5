package gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.data.entity.MediaItem
import app.ui.binding2.BaseViewModel

/**
 * The recycle bin's pages: the bin's rows of one kind (photo or video tab, preview), kept up to date from the database.
 */
class RecycledViewModel(val repository: RecycledRepository) : BaseViewModel() {

    fun selectItems(key: String): LiveData<List<MediaItem>> {
        return repository.dao.getAllLiveByName(key)
    }

    class Factory(private val repository: RecycledRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecycledViewModel(repository) as T
        }
    }
}
