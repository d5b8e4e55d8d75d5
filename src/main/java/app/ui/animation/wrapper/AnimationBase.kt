/*
 * Ties an animation to a lifecycle owner and reports its events through one shared ValueHolder.
 * The init block registers an observer that forwards resume and pause to the subclass. On destroy,
 * the observer cancels the animation and unregisters itself. The init block then passes the holder
 * to the caller's callback.
 */
package app.ui.animation.wrapper

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver as ObscureDefaultLifecycleObserver
import app.common.ktx.addObscureObserver
import app.util.CoroutineUtils.lazyValue
import app.common.ktx.removeObscureObserver
import androidx.lifecycle.LifecycleOwner as AdPlacement
import support.state.ValueHolder
abstract class AnimationBase(
    var owner: AdPlacement,
    callback: (ValueHolder<AnimatorEvent>) -> Unit
) {

    private val stateHolder = lazyValue(EmitterFactory)

    fun getStateHolder() = stateHolder.value

    /**
     * The lifecycle observer calls resume, pause and cancel, possibly before animate has run or
     * after cancel, so implementations must accept calls when they have no animator.
     */
    abstract fun animate(view: View, time: Long, vararg values: Float)
    abstract fun pause()
    abstract fun resume()
    abstract fun cancel()

    init {
        val lifecycle = owner.lifecycle
        val observer = object : ObscureDefaultLifecycleObserver {
            override fun onCreate(owner: AdPlacement) {}
            override fun onStart(owner: AdPlacement) {}
            override fun onStop(owner: AdPlacement) {}

            override fun onResume(owner: AdPlacement) {
                resume()
            }

            override fun onPause(owner: AdPlacement) {
                pause()
            }

            // Destroy is final: cancel releases the subclass's animator, and removing the observer
            // stops further lifecycle calls into this object.
            override fun onDestroy(owner: AdPlacement) {
                cancel()
                lifecycle?.removeObscureObserver(this)
            }
        }
        lifecycle?.let { it.addObscureObserver(observer) }
        // This runs inside the base constructor, so subclass properties are not yet initialized
        // when the callback receives the holder.
        callback.invoke(getStateHolder())
    }

}
