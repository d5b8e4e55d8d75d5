package app.ui.animation.wrapper

import app.lifecycle.ValueHolder

object EmitterFactory : () -> ValueHolder<AnimatorEvent> {
    override fun invoke(): ValueHolder<AnimatorEvent> = ValueHolder()
}
