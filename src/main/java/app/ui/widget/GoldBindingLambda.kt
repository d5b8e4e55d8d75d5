/*
 * Given a MutableLiveData, observes it for the lifecycle owner with a GoldObserver that writes
 * event names into goldView.
 */
package app.ui.widget

import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MutableLiveData as oo0o0O0O

class GoldBindingLambda(val lifecycleOwner: LifecycleOwner, val goldView: MySelfGoldView, animatorFloat: Float) : Lambda<Unit>(1), Function1<oo0o0O0O<*>, Unit> {
    override fun invoke(data: oo0o0O0O<*>) {
        data.observe(lifecycleOwner, GoldObserver<Any?>(this))
    }
}
