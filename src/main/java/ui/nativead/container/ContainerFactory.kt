package ui.nativead.container

import android.view.ViewGroup

/**
 * Factory to create a proper ActivityHost.
 */
object ContainerFactory {
    /**
     * Convenience wrapper to create a [ViewGroupContainer].
     *
     * @param group the view group passed.
     * @return a [ViewGroupContainer] wrapping [group]
     */
    fun wrap(group: ViewGroup): ViewGroupContainer {
        return ViewGroupContainer(group)
    }
}
