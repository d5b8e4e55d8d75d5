package app.config

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/** Ends PageLoadMapper's chain once the load time is stored: the store's result is not used. */
object RedPacketDialog2 : Function<Any, CompletableSource> {
    override fun apply(result: Any): CompletableSource = Completable.complete()
}
