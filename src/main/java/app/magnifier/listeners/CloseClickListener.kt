/*
 * Finishes the hosting activity when the close view is tapped.
 */
package app.magnifier.listeners

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

/** Closes the magnifier page's activity. */
class CloseClickListener(private val fragment: MagnifierFragment) : View.OnClickListener {
    /**
     * requireActivity throws if the fragment is no longer attached.
     */
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}
