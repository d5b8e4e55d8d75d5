/*
 * Builds a new, empty ValueHolder of AnimatorEvent each time it is invoked.
 */
package app.ui.animation.wrapper

import support.state.ValueHolder
object EmitterFactory : () -> ValueHolder<AnimatorEvent> {
    override fun invoke(): ValueHolder<AnimatorEvent> = ValueHolder()
}
