package app.ui.animation.wrapper

import android.animation.Animator

/**
 * Event reported by an animator task.
 */
sealed class AnimatorEvent(val name: String? = null, val animator: Animator? = null) {

    abstract val isEnd: Boolean

    abstract val isStart: Boolean

    abstract val isNamed: Boolean

    /**
     * Triggered when the animator start to animating.
     */
    class StartEvent(animator: Animator) : AnimatorEvent(animator = animator) {
        override val isStart: Boolean
            get() = true

        override val isEnd: Boolean
            get() = false

        override val isNamed: Boolean
            get() = false
    }

    /**
     * Triggered when the animator ended from animating.
     */
    class EndEvent(animator: Animator) : AnimatorEvent(animator = animator) {
        override val isStart: Boolean
            get() = false

        override val isEnd: Boolean
            get() = true

        override val isNamed: Boolean
            get() = false
    }

    /**
     * Event that carries a name.
     */
    class NamedEvent(name: String) : AnimatorEvent(name) {
        override val isStart: Boolean
            get() = false

        override val isEnd: Boolean
            get() = false

        override val isNamed: Boolean = true
    }

    /**
     * Triggered when the animator cancel the animating.
     */
    class CancelEvent : AnimatorEvent() {
        override val isStart: Boolean
            get() = false

        override val isEnd: Boolean
            get() = false

        override val isNamed: Boolean
            get() = false
    }

    /**
     * Triggered when the animator repeat the animating.
     */
    class RepeatEvent : AnimatorEvent() {
        override val isStart: Boolean
            get() = false

        override val isEnd: Boolean
            get() = false

        override val isNamed: Boolean
            get() = false
    }
}
