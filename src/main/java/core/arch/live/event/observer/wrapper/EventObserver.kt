package core.arch.live.event.observer.wrapper

import androidx.lifecycle.Observer

// Observer wrapping a lambda that runs on each event.
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onEvent(value)
    }
}
