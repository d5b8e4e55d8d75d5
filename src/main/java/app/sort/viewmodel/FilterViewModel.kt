/*
 * Holds filter state, meaning an observable sort item and a default TimedRecord, with a factory
 * that builds new instances for ViewModelProvider.
 */
package app.sort.viewmodel

import app.sort.model.TimedRecord
import app.ui.binding2.BaseViewModel
import app.security.crypto.Base64Decryptor
import androidx.lifecycle.ViewModel as o000oOoO
import androidx.lifecycle.ViewModelProvider as o0OOo0O0
import androidx.lifecycle.MutableLiveData as oo0o0O0O

class FilterViewModel : BaseViewModel() {

    /**
     * Starts with no value, so observers receive nothing until one is set.
     */
    val sortItems: oo0o0O0O<TimedRecord> = oo0o0O0O()
    val defaultSort: TimedRecord = TimedRecord()

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            Base64Decryptor.decrypt(byteArrayOf(), 252)
        }
    }

    /**
     * create ignores modelClass and always builds a FilterViewModel, so this factory serves only
     * that type.
     */
    class FilterViewModelFactory:o0OOo0O0.Factory{

        override fun <T : o000oOoO> create(modelClass: Class<T>): T {
            return FilterViewModel() as T
        }

    }
}
