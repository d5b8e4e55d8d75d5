/*
 * View model holding one private LiveData token, created lazily on first access.
 */
package app.scenes.model

import androidx.lifecycle.MutableLiveData
import app.ui.binding2.BaseViewModel

class MagnifierViewModel: BaseViewModel() {

    private val token by lazy {
        MutableLiveData<Any>()
    }
}
