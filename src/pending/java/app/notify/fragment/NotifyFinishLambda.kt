/*
 * Finishes the host activity of the given NotifyAppFragment; requireActivity throws if the
 * fragment is not attached.
 */
package app.notify.fragment

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

class NotifyFinishLambda(private val fragment: NotifyAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
