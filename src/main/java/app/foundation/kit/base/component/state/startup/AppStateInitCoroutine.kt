package app.foundation.kit.base.component.state.startup

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.component.AppComponentHolder

/**
 * Base of the view models that listen to the system (the lock-screen clock): they register with the
 * app's [context] and [unregister] when the model is cleared; [bindData] keeps the last event that the
 * page hands over ([data]).
 */
abstract class AppStateInitCoroutine : ViewModel() {

    val context: Context
        get() = AppComponentHolder.baseAppComponent.application()

    val data = MutableLiveData<Any?>()

    abstract fun unregister()

    fun bindData(event: Any?) {
        data.value = event
    }

    override fun onCleared() {
        super.onCleared()
        unregister()
    }
}
