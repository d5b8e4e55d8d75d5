package app.media.state.center

import androidx.lifecycle.MutableLiveData
import app.media.download.Resource

/**
 * The app's shared state centre: one observable [state] that the host's init sets.
 */
class StateCenter {
    val state = MutableLiveData<Resource<Any>>()

    companion object {
        private val instanceLazy = lazy { StateCenter() }

        @JvmStatic
        fun getInstance(): StateCenter = instanceLazy.value
    }
}
