package streams.core.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The flow collector of kotlinx.coroutines under the name that the code imports.
typealias FlowEmitter<T> = kotlinx.coroutines.flow.FlowCollector<T>

// emit in the form that the code's hand-written coroutine bodies call it: with their own continuation,
// returning COROUTINE_SUSPENDED when the collector suspends.
@Suppress("UNCHECKED_CAST")
fun <T> FlowEmitter<T>.emit(value: T, continuation: Continuation<Any?>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
