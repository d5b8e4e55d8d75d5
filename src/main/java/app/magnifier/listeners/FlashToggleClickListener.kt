package app.magnifier.listeners

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

/** Turns the camera's torch on or off with each tap; the button's selected state shows which. */
class FlashToggleClickListener(private val fragment: MagnifierFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.isSelected = !view.isSelected
        fragment.cameraControl?.enableTorch(view.isSelected)
    }
}
