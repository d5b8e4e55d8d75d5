package app.reactive

// A deferred request for one value: the tab classes hand back an Rx Observable (e.g. FragmentRouteObservable)
// that emits the value when subscribed.
typealias DeferredRequest<T> = io.reactivex.rxjava3.core.Observable<T>
