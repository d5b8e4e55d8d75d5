/*
 * Adapts an Activity to ActivityHost: the activity's content frame serves as the parent, closing
 * does nothing, and one remembered binding lets callers check ownership by equality.
 */
package ui.nativead.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.host.ActivityHost

/**
 * [ActivityHost] backed by an [Activity] and its content view.
 */
class ActivityContainer(private val activity: Activity) : ActivityHost {
    private var binding: Any? = null
    override fun getActivity(): Activity {
        return activity
    }

    override fun getParent(): ViewGroup? {
        // The safe cast yields null when the content view is missing or not a ViewGroup.
        return activity.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    override fun isBoundTo(binding: Any): Boolean {
        return this.binding == binding
    }

    override fun setBinding(binding: Any) {
        this.binding = binding
    }

    override fun close() {
    }
}
