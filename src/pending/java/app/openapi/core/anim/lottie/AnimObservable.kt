package app.openapi.core.anim.lottie

import O00O0O00.O00O0O00.ooO0o0oO.o00Ooo
import O00O0O00.O00O0O00.ooO0o0oO.o0OoOO
import O00O0O00.O00O0O00.ooO0o0oO.oOO0OOO_2
import app.di.component.AppComponentHolder
import oO0oOO0.ooO0o0oO.ooO0o0oO.oooO000.oO0oOOOO_2
import oO0oOO0.ooO0o0oO.ooO0o0oO.oooO000.oo0O_2
import oO0oOO0.ooO0o0oO.ooO0o0oO.ooO0o0oO.oooO000
import java.util.Objects

class AnimObservable(private val anim: LottieAnim) : oo0O_2<o0OoOO>() {

    /**
     * onSubscribe runs before the load starts, so an observer can dispose the task before any
     * callback arrives.
     */
    override fun ooOOOoo(observer: oO0oOOOO_2<in o0OoOO>) {
        val task = LoadTask(observer)
        observer.onSubscribe(task)
        // The load is started directly on the subscribing thread.
        task.run()
    }

    inner class LoadTask(private val observer: oO0oOOOO_2<in o0OoOO>) : oooO000(), Runnable {
        private val callback = object : oOO0OOO_2<o0OoOO> {
            // A null result becomes an error. A non-null result gives one onNext followed by
            // onComplete. Both are dropped once the task is disposed.
            override fun ooO0o0oO(anim: o0OoOO?) {
                if (anim == null) {
                    if (!isDisposed) observer.onError(NullPointerException("load null anim"))
                } else {
                    if (!isDisposed) {
                        observer.onNext(anim)
                        observer.onComplete()
                    }
                    Objects.requireNonNull(this@LoadTask)
                }
            }
        }

        override fun run() {
            o00Ooo.oooO000(AppComponentHolder.baseAppComponent.context(), anim.name).oooOoOoo(callback)
        }

        override fun ooO0o0oO() {}
    }
}
