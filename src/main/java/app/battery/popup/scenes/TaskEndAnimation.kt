package app.battery.popup.scenes

import app.scenes.popup.manager.PopupScene

/** Ends the leftovers clean step of the after-uninstall popup: its texts are built again for the next show. */
class TaskEndAnimation(scene: PopupScene) {
    init {
        scene.reset()
    }
}
