/*
 * One-shot listener: on the action button's first layout change it unregisters itself and, if the
 * fragment is visible, adds the finger animation and stores it in fingerView.
 */
package app.scenes.battery.fragment

import android.view.View

class FingerLayoutListener(@JvmField val fragment: BatteryScenesFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so later layout passes add no further animation views.
        view.removeOnLayoutChangeListener(this)

        if (fragment.isVisible) {
            fragment.fingerView =
                fragment.fingerHelper.addAnimationView(
                    fragment.getBinding().clContainer,
                    fragment.getBinding().btnAction,
                    imageSizeDp = 130f
                )
        }
    }
}
