package app.battery.popup.scenes

import app.scenes.popup.manager.PopupScene

/** Checks of the after-uninstall popup. */
object PackageUtils {
    // Whether the popup may show for the removed app: its scene is available.
    fun BaseDialog(scene: PopupScene): Boolean = scene.isAvailable(null)
}
