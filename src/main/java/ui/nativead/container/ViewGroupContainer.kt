/*
 * Adapts a given ViewGroup to ActivityHost with no activity; the group itself is the parent, and
 * closing removes all its children.
 */
package ui.nativead.container

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.ActivityHost

/**
 * An ActivityHost backed by an existing [ViewGroup].
 */
class ViewGroupContainer(private val viewGroup: ViewGroup) : ActivityHost {
    /**
     * Starts null, so isBoundTo returns false until setBinding is called.
     */
    private var binding: Any? = null
    override fun getActivity(): Activity? {
        return null
    }

    override fun getParent(): ViewGroup {
        return viewGroup
    }

    override fun close() {
        viewGroup.removeAllViews()
    }

    override fun isBoundTo(binding: Any): Boolean {
        return this.binding == binding
    }

    override fun setBinding(binding: Any) {
        this.binding = binding
    }
}
