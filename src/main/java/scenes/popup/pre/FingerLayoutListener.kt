/*
 * Defers adding the finger hint over the fragment's button until the button's first layout pass
 * has finished.
 */
package scenes.popup.pre

import android.view.View

class FingerLayoutListener(private val host: PopupScenesPreFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first, so later layout passes never add a second hint.
        v.removeOnLayoutChangeListener(this)
        if (host.isVisible) host.fingerView = host.fingerHelper.addAnimationView(host.binding.layout, host.binding.button, imageSizeDp = 130f)
    }
}
