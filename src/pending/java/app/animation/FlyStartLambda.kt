/*
 * Holds the state for one fly animation. When invoked with a ValueHolder, it registers a
 * FlyEventObserver bound to the lifecycle owner, so published events drive the gold view.
 */
package app.animation

import android.view.ViewGroup
import android.widget.ImageView
import kotlin.jvm.internal.Lambda
import lib.lifecycle.owner.LifecycleOwner
import support.state.ValueHolder
class FlyStartLambda(
    val lifecycleOwner: LifecycleOwner,
    val progressListener: ViewAnimator.AnimationCallback?,
    val goldView: ImageView,
    val startRect: ViewAnimator.Bounds,
    val endRect: ViewAnimator.Bounds,
    /**
     * The container that [goldView] is removed from when the animation ends
     */
    val container: ViewGroup,
    delay: Long
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(`eventBus`: Any?): Any? {
        // The argument must be a ValueHolder; any other value fails this cast.
        val eventBus = `eventBus` as ValueHolder
        eventBus.observe(
            lifecycleOwner, FlyEventObserver(this))
        return Unit
    }

}
