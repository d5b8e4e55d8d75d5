package app.common.ui.state

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A page's state: [readyState] turns true once the page is shown; a [ReadyGate] holds a stream back
 * until then.
 */
class PageViewModel {

    val readyState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Emits once, when the page becomes ready. */
    class ReadySignal(private val state: Observable<Boolean>) : ObservableSource<Boolean> {
        override fun subscribe(observer: Observer<in Boolean>) {
            state.filter { it }.take(1).subscribe(observer)
        }
    }

    /** Subscribes to the upstream only once [signal] has fired. */
    class ReadyGate<T : Any>(private val signal: ReadySignal) : ObservableTransformer<T, T> {
        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.delaySubscription(signal)
    }
}
