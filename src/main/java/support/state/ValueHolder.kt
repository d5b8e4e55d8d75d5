package support.state

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * An observable value holder (the code also names it ObservableValue): a MutableLiveData that can be
 * updated from any thread and read as its current value.
 */
open class ValueHolder<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /** Sets the value at once on the main thread, else posts it there. */
    fun update(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun getCurrent(): T? = value
}
