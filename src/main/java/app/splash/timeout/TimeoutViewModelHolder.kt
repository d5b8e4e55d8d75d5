/*
 * Holds the percentage that loadTimeout publishes into progress, plus an optional job that is
 * cancelled when the view model is cleared.
 */
package app.splash.timeout

import androidx.lifecycle.MutableLiveData
import app.ui.binding2.BaseViewModel
import kotlinx.coroutines.Job

class TimeoutViewModelHolder : BaseViewModel() {
    val progress = MutableLiveData<Float>()
    var job : Job? = null

    override fun onCleared() {
        job?.cancel()
    }

}
