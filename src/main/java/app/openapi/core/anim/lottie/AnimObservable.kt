/*
 * Wraps loading of one Lottie animation as an Observable: each subscription builds a LoadTask,
 * passes it to the observer as its Disposable, then starts an asset load for the animation's name.
 * When the load finishes, the task emits the composition and completes, or signals an error if the
 * result is null. Disposing only stops delivery, through the isDisposed checks in the callback.
 */
package app.openapi.core.anim.lottie

import com.airbnb.lottie.LottieCompositionFactory as o00Ooo
import com.airbnb.lottie.LottieComposition as o0OoOO
import com.airbnb.lottie.LottieListener as oOO0OOO_2
import app.di.component.AppComponentHolder
import io.reactivex.rxjava3.core.Observer as oO0oOOOO_2
import io.reactivex.rxjava3.core.Observable as oo0O_2
import io.reactivex.rxjava3.android.MainThreadDisposable as oooO000
import java.util.Objects

class AnimObservable(private val anim: LottieAnim) : oo0O_2<o0OoOO>() {

    override fun subscribeActual(observer: oO0oOOOO_2<in o0OoOO>) {
        // A new task per subscriber, so each subscription starts its own asset load.
        val task = LoadTask(observer)
        // Handed over before run() so the observer can dispose even before the load has started.
        observer.onSubscribe(task)
        task.run()
    }

    inner class LoadTask(private val observer: oO0oOOOO_2<in o0OoOO>) : oooO000(), Runnable {
        private val callback = object : oOO0OOO_2<o0OoOO> {
            override fun onResult(anim: o0OoOO?) {
                if (anim == null) {
                    // A null result becomes an error event rather than an emission.
                    if (!isDisposed) observer.onError(NullPointerException("load null anim"))
                } else {
                    if (!isDisposed) {
                        // At most one item is emitted, and it is always followed by onComplete.
                        observer.onNext(anim)
                        observer.onComplete()
                    }
                    Objects.requireNonNull(this@LoadTask)
                }
            }
        }

        override fun run() {
            // The asset is read with the application context from AppComponentHolder, using only
            // anim.name; imageDir and zipPath play no part in it.
            o00Ooo.fromAsset(AppComponentHolder.baseAppComponent.context(), anim.name).addListener(callback)
        }

        /**
         * Nothing is released on disposal, so the listener stays registered and the isDisposed
         * checks alone stop late results.
         */
        override fun onDispose() {}
    }
}
