// SuspendLambda and CoroutineSingletons are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.network.weather.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import app.log.EventLog
import app.network.base.common.model.state.result.ResultState
import app.storage.files.AppContextHolder
import app.security.crypto.StringDecoder as KeyDecryptor
import app.security.crypto.StringDecoder
import streams.core.flow.FlowEmitter
import streams.core.flow.emit

// Error handler of a flow: logs the failure and emits a ResultState whose message depends on network availability.
class CommonBlockCoroutine(completion: Continuation<Any?>?) : SuspendLambda(3, completion),
    Function3<FlowEmitter<Any?>, Throwable, Continuation<Any?>, Any?> {
    /**
     * invoke sets both collector and exception on a new instance before invokeSuspend reads them
     * in state 0.
     */
    var collector: Any? = null
    var exception: Any? = null
    /**
     * Resume state. 0 is the first run. 1 means the "data error" state was emitted. 2 means the
     * empty-message state was emitted. Any other value throws.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val exception: Throwable
        when (this.label) {
            0 -> {
                // On the first run this is the success(Unit) that invoke passes, so it does not
                // throw.
                result.getOrThrow()
                val flowCollector: FlowEmitter<Any?> = this.collector as FlowEmitter<Any?>
                exception = this.exception as Throwable
                exception.printStackTrace()
                EventLog.log("commonBlock" + exception.message)
                // Stays false unless a check below finds a connection. Any exception during the
                // check also leaves it false.
                var hasData = false
                try {
                    val application: Context = AppContextHolder.application
                    val systemService: Any? =
                        application.getSystemService(StringDecoder.decode(
                            byteArrayOf(), 62))
                    // A missing service ends in the catch below, so the error is reported as if
                    // there were no network.
                    if (systemService == null) {
                        throw NullPointerException(KeyDecryptor.luhnDecryptor(byteArrayOf(),
                            121))
                    }
                    val connectivityManager: ConnectivityManager = systemService as ConnectivityManager
                    // From API 29 the capabilities of the active network are used. Older versions
                    // fall back to NetworkInfo.isConnected.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val network: Network? = connectivityManager.activeNetwork
                        val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(
                            network)
                        // Transports 0, 1 and 3: cellular, Wi-Fi and Ethernet
                        if (capabilities != null) {
                            // Null capabilities, for example when no network is active, or a
                            // network with none of these transports leaves hasData false.
                            if (capabilities.hasTransport(0)) {
                                hasData = true
                            } else if (capabilities.hasTransport(1)) {
                                hasData = true
                            } else if (capabilities.hasTransport(3)) {
                                hasData = true
                            }
                        }
                    } else {
                        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            hasData = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With a connection the message means "data error, try again later". Without one
                // the message is empty.
                if (hasData) {
                    val emitter: FlowEmitter<Any?> = flowCollector
                    val resultState: ResultState<Any> = ResultState<Any>("数据异常,稍后再试")
                    // Cleared before a possible suspension, because the emitter is not needed
                    // again after resuming.
                    this.collector = null
                    this.label = 1
                    // If emit suspends, the marker is returned and a later resume re-enters with
                    // label 1 or 2. Otherwise control falls through to return Unit.
                    if (emitter.emit(resultState, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                } else {
                    val emitter: FlowEmitter<Any?> = flowCollector
                    val resultState2: ResultState<Any> = ResultState<Any>("")
                    this.collector = null
                    this.label = 2
                    if (emitter.emit(resultState2, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
            }
            // Resumed after emit; nothing is left to do
            1, 2 -> {
                // Rethrows any failure the emit delivered on resume.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override operator fun invoke(
        p1: FlowEmitter<Any?>,
        p2: Throwable,
        p3: Continuation<Any?>,
    ): Any? {
        // Each call builds a fresh state machine, so concurrent failures never share collector,
        // exception or label.
        val commonBlockCoroutine: CommonBlockCoroutine = CommonBlockCoroutine(p3)
        commonBlockCoroutine.collector = p1
        commonBlockCoroutine.exception = p2
        // Starts the machine in state 0. Its return value is either Unit or the suspension marker.
        return commonBlockCoroutine.invokeSuspend(Result.success(Unit))
    }
}
